package io.sentry;

/** Writes JSON values one by one; each call returns the writer for chaining. */
public interface ObjectWriter {
  /** Writes a long value. */
  ObjectWriter value(long value);

  /** Writes a number, or null. */
  ObjectWriter value(Number value);

  /** Writes a double value. */
  ObjectWriter value(double value);

  /** Writes a null value. */
  ObjectWriter nullValue();

  /** Writes a string, or null. */
  ObjectWriter value(String value);

  /** Opens an object. */
  ObjectWriter beginObject();

  /** Switches lenient mode, which lets non-finite numbers through. */
  void setLenient(boolean lenient);

  /** Writes any value, nested ones included. */
  ObjectWriter value(ILogger logger, Object value);

  /** Writes a Boolean, or null. */
  ObjectWriter value(Boolean value);

  /** Names the next value of the open object. */
  ObjectWriter name(String name);

  /** Writes a boolean value. */
  ObjectWriter value(boolean value);

  /** Closes the open object. */
  ObjectWriter endObject();
}
