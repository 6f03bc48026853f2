/*
 * Runs TaskRunner against Sentry Android targets: each TaskRunner is built from a target, a number
 * and an argument and run at once on the test thread, and the assertions check what changed on the
 * target. The cases cover integration install, frame-metrics setup, replay screenshot drawing,
 * failure logging and the scope observer's JSON files. The helpers point one shared SentryOptions
 * at the temporary folder and collect logger messages in logged, so each test sees only its own
 * files and messages.
 */
package io.sentry.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.lifecycle.ReplayTask;
import io.sentry.SentryOptions;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.cache.PersistingScopeObserver;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerSentryTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private final List<String> logged = new ArrayList<>();
  private final SentryOptions options = new SentryOptions();

  private PersistingScopeObserver observer() {
    // Sets the logger and cache path on the shared options at each call; the observer writes under
    // a scope subfolder of that path, which is where read() looks.
    options.logger = (level, message, thrown) -> logged.add(message);
    options.cacheDirPath = folder.getRoot().getPath();
    return new PersistingScopeObserver(options);
  }

  private String read(String name) throws Exception {
    return Files.readString(new File(folder.getRoot(), "scope/" + name).toPath());
  }

  @Test
  public void integrationsInstallOnceUnlessClosed() {
    SentryAndroidOptions first = new SentryAndroidOptions();
    AnrIntegration anr = new AnrIntegration();
    new TaskRunner(anr, 0, first).run();
    new TaskRunner(anr, 0, new SentryAndroidOptions()).run();
    // The second install, with other options, is ignored and the first options stay.
    assertSame(first, anr.options);
    AnrIntegration closedAnr = new AnrIntegration();
    closedAnr.isClosed = true;
    new TaskRunner(closedAnr, 0, first).run();
    // A closed integration is not installed at all, so its options stay null.
    assertNull(closedAnr.options);
    SystemEventsBreadcrumbsIntegration events = new SystemEventsBreadcrumbsIntegration();
    new TaskRunner(events, 1, first).run();
    assertSame(first, events.options);
    SystemEventsBreadcrumbsIntegration closedEvents = new SystemEventsBreadcrumbsIntegration();
    closedEvents.isClosed = true;
    new TaskRunner(closedEvents, 1, first).run();
    assertNull(closedEvents.options);
  }

  @Test
  public void frameCollectorTakesChoreographerOnlyOnLooperThread() throws Exception {
    io.sentry.android.core.internal.util.SentryFrameMetricsCollector collector = new io.sentry.android.core.internal.util.SentryFrameMetricsCollector();
    new TaskRunner(collector, 2, new AndroidLogger()).run();
    // The test thread has Robolectric's main Looper, so the choreographer can be taken.
    assertNotNull(collector.choreographer);
    io.sentry.android.core.internal.util.SentryFrameMetricsCollector offLooper = new io.sentry.android.core.internal.util.SentryFrameMetricsCollector();
    Thread thread = new Thread(new TaskRunner(offLooper, 2, new AndroidLogger()));
    thread.start();
    thread.join();
    // A plain new Thread has no Looper, so no choreographer is taken and exactly one message is
    // logged under the Sentry tag.
    assertNull(offLooper.choreographer);
    assertEquals(1, ShadowLog.getLogsForTag("Sentry").size());
  }

  @Test
  public void replayDrawsTreeScaledAndHandsBitmapOn() {
    List<Bitmap> taken = new ArrayList<>();
    ScreenshotRecorder recorder = new ScreenshotRecorder(taken::add, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0.5f);
    recorder.contentChanged.set(true);
    ViewHierarchyNode root = new ViewHierarchyNode(new Rect(0, 0, 8, 8), Color.RED);
    root.children.add(new ViewHierarchyNode(new Rect(0, 0, 2, 2), Color.BLUE));
    // Worked example: the 8x8 root scaled by 0.5 fills the 4x4 bitmap red, and the 2x2 child at
    // the origin becomes the 1x1 blue pixel at (0, 0); the bitmap then goes to the callback, the
    // capture is marked successful and contentChanged is cleared.
    new TaskRunner(recorder, 3, root).run();
    assertEquals(List.of(recorder.screenshot), taken);
    assertEquals(Color.BLUE, recorder.screenshot.getPixel(0, 0));
    assertEquals(Color.RED, recorder.screenshot.getPixel(3, 3));
    assertTrue(recorder.lastCaptureSuccessful.get());
    assertFalse(recorder.contentChanged.get());
  }

  @Test
  public void guardedTasksLogFailures() {
    PersistingScopeObserver observer = observer();
    ReplayTask failing = () -> {
      throw new IllegalStateException();
    };
    // Each guarded task catches the exception and reports it through options.logger with its own
    // message, in run order.
    new TaskRunner(failing, 4, options).run();
    new TaskRunner(failing, 5, options).run();
    new TaskRunner(observer, 11, failing).run();
    assertEquals(List.of("Failed to execute task WindowRecorder.capture",
        "Failed to execute task ReplayIntegration.finalize_previous_replay", "Serialization task failed"), logged);
    // With null options the test expects a NullPointerException to escape run() rather than a
    // logged message.
    assertThrows(NullPointerException.class, () -> new TaskRunner(failing, 5, null).run());
  }

  @Test
  public void scopeObserverWritesAndDeletesJsonFiles() throws Exception {
    PersistingScopeObserver observer = observer();
    // Codes 6, 7, 9 and 10 write replay.json, user.json, contexts.json and transaction.json;
    // values are stored as JSON, so a plain id or transaction name becomes a quoted string.
    new TaskRunner(observer, 6, new io.sentry.protocol.SentryId("abc")).run();
    io.sentry.protocol.User user = new io.sentry.protocol.User();
    user.id = "7";
    new TaskRunner(observer, 7, user).run();
    io.sentry.protocol.Contexts contexts = new io.sentry.protocol.Contexts();
    contexts.put("os", Map.of("name", "Android"));
    new TaskRunner(observer, 9, contexts).run();
    new TaskRunner(observer, 10, "checkout").run();
    assertEquals("\"abc\"", read("replay.json"));
    assertEquals("7", new JSONObject(read("user.json")).getString("id"));
    assertEquals("Android", new JSONObject(read("contexts.json")).getJSONObject("os").getString("name"));
    assertEquals("\"checkout\"", read("transaction.json"));
    // A null value deletes the matching file instead of writing into it.
    new TaskRunner(observer, 7, null).run();
    new TaskRunner(observer, 10, null).run();
    assertFalse(new File(folder.getRoot(), "scope/user.json").exists());
    assertFalse(new File(folder.getRoot(), "scope/transaction.json").exists());
  }

  @Test
  public void breadcrumbsAppendToQueueAndFailureIsLogged() throws Exception {
    io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
    breadcrumb.message = "tap";
    // Each run uses a fresh observer on the same file and appends one JSON line, so two runs give
    // two lines.
    new TaskRunner(observer(), 8, breadcrumb).run();
    new TaskRunner(observer(), 8, breadcrumb).run();
    String[] lines = read("breadcrumbs.json").split("\n");
    assertEquals(2, lines.length);
    assertEquals("tap", new JSONObject(lines[1]).getString("message"));
    // A directory in place of breadcrumbs.json makes the append fail, which is logged; the earlier
    // successful appends logged nothing.
    folder.newFolder("other", "scope", "breadcrumbs.json");
    options.cacheDirPath = new File(folder.getRoot(), "other").getPath();
    new TaskRunner(new PersistingScopeObserver(options), 8, breadcrumb).run();
    assertEquals(List.of("Failed to add breadcrumb to file queue"), logged);
  }
}
