/*
 * Builds JSON text one token at a time. Each value method first writes any pending name, then
 * calls beforeValue, which writes the separator and updates the scope on top of the stack. A name
 * waits in deferredName until a value arrives, so writeDeferredName can tell from the scope
 * whether a comma is needed. The stream must not be null. Callers must keep the nesting order,
 * because every misordered call throws IllegalStateException.
 */
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes one JSON document to a stream, a token at a time. The stack holds one scope code per open
 * level; the bottom one is the document itself.
 */
public class JsonWriter {
  public static final int EMPTY_OBJECT = 3;
  private static final int DANGLING_NAME = 4;
  public static final int NONEMPTY_OBJECT = 5;
  private static final int EMPTY_DOCUMENT = 6;
  private static final int NONEMPTY_DOCUMENT = 7;

  /** The stream the document goes to. */
  public Writer out;
  /** Whether non-finite numbers and several top-level values are let through. */
  public boolean lenient;
  /** The scope codes of the open levels. */
  public int[] stack = new int[32];
  /** How many levels are open. */
  public int stackSize;
  /** The name given for the next value and not written yet. */
  public String deferredName;

  public JsonWriter(Writer out) {
    if (out == null) {
      throw new NullPointerException("out == null");
    }
    this.out = out;
    // Pushing the document scope as the bottom entry is what lets beforeValue accept the first
    // value.
    stack[stackSize++] = EMPTY_DOCUMENT;
  }

  /** Writes a JSON null, after the pending name if there is one. */
  public void nullValue() throws IOException {
    writeDeferredName();
    beforeValue();
    out.write("null");
  }

  /** Writes the pending name, with the comma that an earlier member asks for. */
  public void writeDeferredName() throws IOException {
    if (deferredName == null) {
      return;
    }
    int scope = peek();
    // A comma goes only before the second or a later member; a name given in any scope other than
    // an object throws.
    if (scope == NONEMPTY_OBJECT) {
      out.write(',');
    } else if (scope != EMPTY_OBJECT) {
      throw new IllegalStateException("Nesting problem.");
    }
    // Marking the name as dangling makes the next beforeValue write the colon.
    stack[stackSize - 1] = DANGLING_NAME;
    string(deferredName);
    deferredName = null;
  }

  /** Writes the colon that a name asks for and moves the open scope on, before a value. */
  public void beforeValue() throws IOException {
    // For example, after name "a" in an empty object the top scope is dangling, so the value gets
    // ":" and the object becomes nonempty; a second top-level value throws unless lenient is set.
    switch (peek()) {
      case NONEMPTY_DOCUMENT:
        if (!lenient) {
          throw new IllegalStateException("JSON must have only one top-level value.");
        }
        // fall through
      case EMPTY_DOCUMENT:
        stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        break;
      case DANGLING_NAME:
        out.write(':');
        stack[stackSize - 1] = NONEMPTY_OBJECT;
        break;
      default:
        throw new IllegalStateException("Nesting problem.");
    }
  }

  /** Writes the text quoted, escaping quotes, backslashes and control characters. */
  public void string(String value) throws IOException {
    out.write('"');
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '"' || c == '\\') {
        out.write('\\');
        out.write(c);
      } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
        out.write(String.format("\\u%04x", (int) c));
      } else {
        out.write(c);
      }
    }
    out.write('"');
  }

  /** Closes the open level, which must be in the empty or nonempty scope, with the bracket. */
  public void close(int empty, int nonempty, char bracket) throws IOException {
    int scope = peek();
    if (scope != empty && scope != nonempty) {
      throw new IllegalStateException("Nesting problem.");
    }
    if (deferredName != null) {
      throw new IllegalStateException("Dangling name: " + deferredName);
    }
    // Both checks run before the pop, so a failed close leaves the stack and the stream untouched.
    stackSize--;
    out.write(bracket);
  }

  private int peek() {
    // An empty stack means the document level itself was closed, so every later write is refused.
    if (stackSize == 0) {
      throw new IllegalStateException("JsonWriter is closed.");
    }
    return stack[stackSize - 1];
  }
}
