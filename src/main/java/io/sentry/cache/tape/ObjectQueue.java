/*
 * Appends each element to the file as one line: the file is opened in append mode with UTF-8, a
 * PlatformHandler writes the element through the logger, and a newline ends the line.
 */
package io.sentry.cache.tape;

import app.bridge.PlatformHandler;
import io.sentry.ILogger;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** A queue kept in a file, one JSON line an element. */
public final class ObjectQueue {
  private final File file;
  private final ILogger logger;

  public ObjectQueue(File file, ILogger logger) {
    this.file = file;
    this.logger = logger;
  }

  /** Adds the element at the end of the file. */
  public void add(Object element) throws IOException {
    // Append mode keeps the earlier lines, and try-with-resources closes and flushes the writer
    // even when writing throws.
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
      new PlatformHandler(out, 100).value(logger, element);
      // The newline after each element is what separates elements in the file.
      out.write('\n');
    }
  }
}
