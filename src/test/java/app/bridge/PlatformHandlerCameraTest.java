/*
 * Checks, under Robolectric, camera behaviour reached through PlatformHandler, whose constructors
 * each make a differently behaving handler: use-case bookkeeping, completer callbacks, capture
 * failures and results, preferred resolutions, metering points and per-camera surface
 * combinations. The tests reach inner state through the public delegate and target fields and
 * through shared InstanceManager objects, and they compare by identity where the handler must keep
 * the same object.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import camera2.Camera2CameraInfoImpl;
import camera2.SupportedSurfaceCombination;
import capture.ProcessingRequest;
import common.CaptureNode;
import completion.Completer;
import core.CameraUnavailableException;
import core.MeteringPoint;
import core.OperationCanceledException;
import executors.SequentialExecutor;
import impl.SessionConfig;
import impl.UseCaseAttachInfo;
import impl.UseCaseConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import metering.MeteringPointProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import outcome.Outcome;
import plugin.InstanceManager;
import plugin.ResolutionInfo;
import resolution.ResolutionStrategy;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class PlatformHandlerCameraTest {
  @Test
  public void listsAttachedUseCasesAndKeepsFlagsOnUpdate() {
    PlatformHandler state = new PlatformHandler("camera0");
    // The single-string handler keeps its use cases in the map exposed as delegate, so the test
    // fills that map directly.
    LinkedHashMap<String, UseCaseAttachInfo> states = (LinkedHashMap<String, UseCaseAttachInfo>) state.delegate;
    SessionConfig session = new SessionConfig();
    UseCaseConfig config = new UseCaseConfig();
    UseCaseAttachInfo attached = new UseCaseAttachInfo(session, config, null, null);
    // Only a is marked attached and active; b keeps the flags a new UseCaseAttachInfo starts with,
    // which the asserts below treat as not enabled.
    attached.attached = true;
    attached.active = true;
    states.put("a", attached);
    states.put("b", new UseCaseAttachInfo(new SessionConfig(), new UseCaseConfig(), null, null));
    assertTrue(state.isUseCaseEnabled("a"));
    assertFalse(state.isUseCaseEnabled("b"));
    // An id with no entry, such as c, reads as not enabled rather than failing.
    assertFalse(state.isUseCaseEnabled("c"));
    // Each of the three listings holds only a's entry, so b is left out of all of them.
    assertEquals(List.of(session), state.getActiveUseCases().configs);
    assertEquals(List.of(session), new ArrayList<>(state.getUseCases()));
    assertEquals(List.of(config), new ArrayList<>(state.getUseCaseConfigs()));
    SessionConfig newer = new SessionConfig();
    // Updating a replaces its session config, while its attached and active flags must stay set;
    // updating the unknown c must not add an entry.
    state.updateUseCaseState("a", newer, config, null, null);
    state.updateUseCaseState("c", newer, config, null, null);
    assertSame(newer, states.get("a").sessionConfig);
    assertTrue(states.get("a").attached && states.get("a").active);
    assertFalse(states.containsKey("c"));
  }

  @Test
  public void completerCallbacksSetOnceOrCancel() {
    Completer done = new Completer();
    PlatformHandler callback = new PlatformHandler(2, done.future, done, false);
    callback.onResult(null);
    assertTrue(done.future.isDone());
    // A second result must throw IllegalStateException, so the completer is set at most once.
    assertThrows(IllegalStateException.class, () -> callback.onResult(null));
    Completer canceled = new Completer();
    // An OperationCanceledException cancels the future instead of failing it; any other exception
    // completes it without cancelling it.
    new PlatformHandler(2, canceled.future, canceled, false).onFailure(new OperationCanceledException());
    assertTrue(canceled.future.isCancelled());
    Completer failed = new Completer();
    new PlatformHandler(2, failed.future, failed, false).onFailure(new RuntimeException());
    assertTrue(failed.future.isDone() && !failed.future.isCancelled());
  }

  @Test
  public void captureFailureClearsOnlyCurrentRequestOnMainThread() throws Exception {
    CaptureNode node = new CaptureNode();
    ProcessingRequest request = new ProcessingRequest(4);
    node.currentRequest = request;
    node.imageReader = new NoMetadataImageReader();
    // The node's current request and its image reader's request are the same object, so both must
    // be cleared together.
    node.imageReader.processingRequest = request;
    // A failure for a different request object leaves the node's current request alone.
    new PlatformHandler(3, node, new ProcessingRequest(3), false).onFailure(new RuntimeException());
    assertSame(request, node.currentRequest);
    PlatformHandler current = new PlatformHandler(3, node, request, false);
    Throwable[] offMain = new Throwable[1];
    // The failure for the current request is raised on a new thread, which has no looper, so it
    // must throw IllegalStateException there and leave the node untouched.
    Thread thread = new Thread(() -> offMain[0] = assertThrows(IllegalStateException.class,
        () -> current.onFailure(new RuntimeException())));
    thread.start();
    thread.join();
    assertSame(request, node.currentRequest);
    // The test body runs on Robolectric's main thread, so here the failure clears both requests.
    current.onFailure(new RuntimeException());
    assertNull(node.currentRequest);
    assertNull(node.imageReader.processingRequest);
  }

  @Test
  public void captureResultsCompleteInOrder() {
    List<Runnable> pending = new ArrayList<>();
    // pending::add serves as the inner executor and queues runnables, so the test decides when
    // each one runs.
    SequentialExecutor executor = new SequentialExecutor(pending::add);
    TaskSource first = new TaskSource();
    TaskSource second = new TaskSource();
    List<String> order = new ArrayList<>();
    first.future.whenComplete((value, failure) -> order.add("first"));
    second.future.whenComplete((value, failure) -> order.add("second"));
    new PlatformHandler(3, executor, first, false).onCaptureResult(new Outcome(0, "image"));
    new PlatformHandler(3, executor, second, false).onCaptureResult(new Outcome(5, null));
    // Only one runnable has reached the inner executor so far; running it queues the next one,
    // which is why pending.get(1) exists afterwards.
    assertEquals(1, pending.size());
    pending.get(0).run();
    assertEquals(List.of("first"), order);
    pending.get(1).run();
    assertEquals(List.of("first", "second"), order);
    // The outcome with 0 and an image completes the first task with the image; the one with 5 and
    // null leaves the second unsuccessful.
    assertEquals("image", first.getResult());
    assertFalse(second.isSuccessful());
  }

  @Test
  public void preferredResolutionHighestOrBound() {
    InstanceManager instances = new InstanceManager();
    PlatformHandler resolutions = new PlatformHandler(instances, 15);
    // No resolution and no fallback rule give the shared HIGHEST_AVAILABLE strategy, stored under
    // identifier 1.
    resolutions.setPreferredResolution(1L, null, null);
    assertSame(ResolutionStrategy.HIGHEST_AVAILABLE, instances.getInstance(1));
    resolutions.setPreferredResolution(2L, new ResolutionInfo(640L, 480L), 1L);
    ResolutionStrategy bound = (ResolutionStrategy) instances.getInstance(2);
    assertEquals(new Size(640, 480), bound.boundSize);
    assertEquals(1, bound.fallbackRule);
    // A fallback rule given without a resolution is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> resolutions.setPreferredResolution(3L, null, 1L));
  }

  @Test
  public void cropRectPointWithGivenOrDefaultSize() {
    InstanceManager instances = new InstanceManager();
    // Identifier 7 holds the camera info that setCropRect receives as its last argument.
    instances.addDartCreatedInstance(7L, new Camera2CameraInfoImpl("0"));
    PlatformHandler crop = new PlatformHandler(instances, 0);
    System.setProperty("robolectric.createActivityContexts", "true");
    ((MeteringPointProxy) crop.delegate).activity =
        Robolectric.buildActivity(embedding.HostActivity.class).setup().get();
    // The same point is made twice, first with no size and then with size 0.3.
    crop.setCropRect(1L, 0.25, 0.5, null, 7L);
    crop.setCropRect(2L, 0.25, 0.5, 0.3, 7L);
    MeteringPoint point = (MeteringPoint) instances.getInstance(1);
    assertEquals(0.25f, point.x, 0);
    assertEquals(0.5f, point.y, 0);
    // A null size is expected to come out as 0.15, while a given size is kept.
    assertEquals(0.15f, point.size, 0);
    assertEquals(0.3f, ((MeteringPoint) instances.getInstance(2)).size, 0);
  }

  @Test
  public void surfaceCombinationPerCameraAndUnknownRefused() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    CameraManager manager = context.getSystemService(CameraManager.class);
    // Camera 0 is given the FULL hardware level explicitly, while camera 1 gets default shadow
    // characteristics.
    CameraCharacteristics full = ShadowCameraCharacteristics.newCameraCharacteristics();
    ((ShadowCameraCharacteristics) Shadow.extract(full)).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
    shadowOf(manager).addCamera("0", full);
    shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
    // The three-argument handler keeps one SupportedSurfaceCombination per requested camera id in
    // its target map.
    HashMap<String, SupportedSurfaceCombination> combinations = (HashMap<String, SupportedSurfaceCombination>)
        new PlatformHandler(context, null, new LinkedHashSet<>(List.of("0", "1"))).target;
    assertEquals(Set.of("0", "1"), combinations.keySet());
    assertEquals(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL, combinations.get("0").hardwareLevel);
    // Camera 1, which has no level set, is expected to report LEGACY.
    assertEquals(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY, combinations.get("1").hardwareLevel);
    // An id the camera manager does not know makes construction fail with
    // CameraUnavailableException.
    assertThrows(CameraUnavailableException.class,
        () -> new PlatformHandler(context, null, new LinkedHashSet<>(List.of("9"))));
  }
}
