// Stand-in for the part of Apache Tika's ExternalEmbedder that the task runner calls.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Embeds metadata through outside programs. */
public class ExternalEmbedder {
    /** Copies the input stream to the output stream. */
    public static void copy(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
