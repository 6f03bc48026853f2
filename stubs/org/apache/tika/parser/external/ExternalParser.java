// Stand-in for the part of Apache Tika's ExternalParser that the task runner calls.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Runs outside programs on documents. */
public class ExternalParser {
    /** Writes the stream to the process's input, then closes that input. */
    public static void sendInput(Process process, InputStream stream) {
        try (OutputStream input = process.getOutputStream()) {
            stream.transferTo(input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
