/*
 * Turns scope values into files. store serializes any object to JSON through PlatformHandler with
 * the options' logger, and delete removes a file. Both resolve names through file(), which creates
 * the cacheDirPath/scope folder on each call. Breadcrumbs go instead to a queue file opened on
 * first use. TaskRunner kinds 6 through 11 call into this class.
 */
package io.sentry.cache;

import app.bridge.PlatformHandler;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.util.LazyEvaluator;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Keeps the scope's values as JSON files in the "scope" folder under the options' folder. */
public final class PersistingScopeObserver {
  public final SentryOptions options;
  /** Opens the breadcrumb queue, breadcrumbs.json, when first asked. */
  public final LazyEvaluator breadcrumbQueue;

  public PersistingScopeObserver(SentryOptions options) {
    this.options = options;
    this.breadcrumbQueue = new LazyEvaluator(() -> new io.sentry.cache.tape.ObjectQueue(file("breadcrumbs.json"), options.getLogger()));
  }

  /** Writes the value to the file as JSON; a failure is logged. */
  public void store(Object value, String fileName) {
    // FileOutputStream truncates an existing file, so each store replaces the previous contents.
    // An unopenable path surfaces as an IOException, which is logged.
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file(fileName)), StandardCharsets.UTF_8)) {
      new PlatformHandler(out, 100).value(options.getLogger(), value);
    } catch (IOException e) {
      options.getLogger().log(SentryLevel.ERROR, "Failed to write " + fileName, e);
    }
  }

  /** Deletes the file. */
  public void delete(String fileName) {
    // The boolean result of delete is not checked, so deleting a file that does not exist has no
    // effect.
    file(fileName).delete();
  }

  private File file(String fileName) {
    File folder = new File(options.cacheDirPath, "scope");
    // The result of mkdirs is not checked. A folder that cannot be made shows up later, when store
    // fails to open the file.
    folder.mkdirs();
    return new File(folder, fileName);
  }
}
