/*
 * Runs TaskRunner, built from a target, a number and an argument, against executor, provider,
 * callback, stream and camera targets, and checks each effect right after run() on the test
 * thread. SerialTaskExecutor is driven instead through the runnables it hands to its start
 * function, and ThreadSettings through the thread it creates. Robolectric supplies the Android
 * classes; the stream test also starts a real cat process, so it needs that program on the host.
 */
package io.sentry.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;
import android.view.Surface;
import camera.CameraController;
import camera.CameraImpl;
import camera.CaptureResultListener;
import camera.SessionUseCase;
import cameracore.UseCaseState;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import completion.Completer;
import components.DeferredProvider;
import components.ProviderSet;
import events.ForwardingHandler;
import executors.SerialTaskExecutor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import providers.ValueSource;
import tasks.PendingTask;
import threading.ThreadSettings;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTasksTest {
  @Test
  public void serialExecutorMovesOnWhenTaskThrows() {
    List<Runnable> started = new ArrayList<>();
    List<String> ran = new ArrayList<>();
    SerialTaskExecutor executor = new SerialTaskExecutor(started::add);
    executor.execute(() -> {
      ran.add("a");
      throw new IllegalStateException();
    });
    executor.execute(() -> ran.add("b"));
    // The second task waits until the first finishes, so only one runnable has been handed on so
    // far.
    assertEquals(1, started.size());
    assertThrows(IllegalStateException.class, started.get(0)::run);
    // Although the first task threw, a runnable for the next one was handed on, so a failing task
    // does not stall the queue.
    started.get(1).run();
    assertEquals(List.of("a", "b"), ran);
  }

  @Test
  public void providersSetOnceOrQueuedOrResolved() {
    DeferredProvider deferred = new DeferredProvider();
    ValueSource source = () -> "v";
    List<ValueSource> handled = new ArrayList<>();
    deferred.pendingHandler = handled::add;
    new TaskRunner(deferred, 13, source).run();
    // Setting the delegate also hands the source to the pending handler once and clears it; a
    // second set throws IllegalStateException.
    assertSame(source, deferred.delegate);
    assertEquals(List.of(source), handled);
    assertNull(deferred.pendingHandler);
    assertThrows(IllegalStateException.class, () -> new TaskRunner(deferred, 13, source).run());
    ProviderSet set = new ProviderSet();
    // While values is null a provider is only queued in pendingProviders; once values exists, the
    // provider is resolved and its value "v" added.
    new TaskRunner(set, 14, source).run();
    assertEquals(Set.of(source), set.pendingProviders);
    set.values = new HashSet<>();
    new TaskRunner(set, 14, source).run();
    assertEquals(Set.of("v"), set.values);
  }

  @Test
  public void threadSettingsApplyBeforeRunnable() throws Exception {
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
    Object[] seen = new Object[2];
    // Priority 10 and the disk-read policy must be in place inside the new thread before the
    // runnable starts, since the runnable reads both there.
    Thread thread = new ThreadSettings(10, policy).newThread(() -> {
      seen[0] = Process.getThreadPriority(Process.myTid());
      seen[1] = StrictMode.getThreadPolicy().toString();
    });
    thread.start();
    thread.join();
    assertArrayEquals(new Object[] {10, policy.toString()}, seen);
  }

  @Test
  public void callableCompletesOrFailsFuture() {
    PendingTask done = new PendingTask();
    // The callable's result completes the PendingTask's future; a thrown exception completes it
    // exceptionally instead.
    new TaskRunner((Callable) () -> "v", 16, done).run();
    assertEquals("v", done.future.getNow(null));
    PendingTask failed = new PendingTask();
    new TaskRunner((Callable) () -> {
      throw new Exception();
    }, 16, failed).run();
    assertTrue(failed.future.isCompletedExceptionally());
  }

  @Test
  public void callbacksGetTheirValues() {
    JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
    // Code 17 finishes the job even with null parameters, as the shadow records.
    new TaskRunner(service, 17, null).run();
    assertTrue(shadowOf(service).getIsJobFinished());
    List<Object> got = new ArrayList<>();
    ForwardingHandler last = new ForwardingHandler(null) {
      @Override
      public void handle(Object event) {
        got.add(event);
      }
    };
    // The outer handler has last as its next handler, so the event reaches last's handle by
    // forwarding.
    new TaskRunner(new ForwardingHandler(last), 18, "event").run();
    new TaskRunner((fonts.TypefaceCallback) got::add, 21, Typeface.DEFAULT).run();
    payloads.Payload payload = new payloads.Payload(new byte[] {1});
    new TaskRunner((receivers.PayloadReceiver) got::add, 22, payload).run();
    cameracore.Event event = new cameracore.Event();
    new TaskRunner((cameracore.EventReceiver) got::add, 99, event).run();
    assertEquals(List.of("event", Typeface.DEFAULT, payload, event), got);
  }

  @Test
  public void streamsFedCopiedAndCounterStarted() throws Exception {
    java.lang.Process cat = new ProcessBuilder("cat").start();
    // The stream is written to cat's standard input and that input is closed, so cat exits and
    // readAllBytes can return the echo.
    new TaskRunner(cat, 19, new ByteArrayInputStream("hi".getBytes())).run();
    assertEquals("hi", new String(cat.getInputStream().readAllBytes()));
    ByteArrayOutputStream copy = new ByteArrayOutputStream();
    new TaskRunner(new ByteArrayInputStream("doc".getBytes()), 23, copy).run();
    assertEquals("doc", copy.toString());
    AsyncProcessor processor = new AsyncProcessor();
    boolean[] started = new boolean[1];
    TotalCounter counter = () -> started[0] = true;
    // The processor keeps the counter and starts it in the same run.
    new TaskRunner(processor, 20, counter).run();
    assertSame(counter, processor.totalCounter);
    assertTrue(started[0]);
  }

  @Test
  public void updateCompletesAtNextCaptureResultAndDoneListenersLeave() {
    CameraController controller = new CameraController();
    Completer completer = new Completer();
    new TaskRunner(controller, 24, completer).run();
    // Registering the completer does not finish it; it waits for a capture result.
    assertFalse(completer.future.isDone());
    CaptureResultListener waiting = result -> false;
    controller.captureListeners.listeners.add(waiting);
    // Code 25 with null dispatches one capture result: the completer gets 1L and its listener
    // leaves, while a listener returning false stays registered.
    new TaskRunner(controller.captureListeners, 25, null).run();
    assertEquals(1L, completer.future.getNow(null));
    assertEquals(Set.of(waiting), controller.captureListeners.listeners);
  }

  @Test
  public void surfaceAndTextureReleased() {
    SurfaceTexture texture = new SurfaceTexture(0);
    Surface surface = new Surface(texture);
    new TaskRunner(surface, 26, texture).run();
    // Releasing makes the surface invalid; the texture's state is not checked.
    assertFalse(surface.isValid());
  }

  @Test
  public void attachCheckAndInactiveUseCase() {
    CameraImpl camera = new CameraImpl();
    Completer none = new Completer();
    new TaskRunner(camera, 27, none).run();
    // With no session use case the check completes with false.
    assertEquals(false, none.future.getNow(null));
    camera.sessionUseCase = new SessionUseCase();
    UseCaseState session = new UseCaseState();
    session.attached = true;
    session.active = true;
    // The session use case's state is both attached and active; the detached entry is active but
    // not attached.
    camera.attachState.useCaseStates.put(CameraImpl.idOf(camera.sessionUseCase), session);
    UseCaseState detached = new UseCaseState();
    detached.active = true;
    camera.attachState.useCaseStates.put("detached", detached);
    Completer attached = new Completer();
    // Now the session use case is attached, so the check completes with true.
    new TaskRunner(camera, 27, attached).run();
    assertEquals(true, attached.future.getNow(null));
    new TaskRunner(camera, 28, "detached").run();
    // After the run with the detached id, only the session use case's id is listed.
    assertEquals(List.of(CameraImpl.idOf(camera.sessionUseCase)), camera.sessionUseCaseIds);
    new TaskRunner(camera, 28, CameraImpl.idOf(camera.sessionUseCase)).run();
    // After the run with the session id, only that id remains in the attach states and the id list
    // is empty.
    assertEquals(Set.of(CameraImpl.idOf(camera.sessionUseCase)), camera.attachState.useCaseStates.keySet());
    assertTrue(camera.sessionUseCaseIds.isEmpty());
  }
}
