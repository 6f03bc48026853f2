package io.sentry;

/** Writes JSON values one by one; each call returns the writer for chaining. */
public interface z0_2 {
  /** Writes a long value. */
  z0_2 e(long value);

  /** Writes a number, or null. */
  z0_2 h(Number value);

  /** Writes a double value. */
  z0_2 i(double value);

  /** Writes a null value. */
  z0_2 j();

  /** Writes a string, or null. */
  z0_2 l(String value);

  /** Opens an object. */
  z0_2 m();

  /** Switches lenient mode, which lets non-finite numbers through. */
  void o(boolean lenient);

  /** Writes any value, nested ones included. */
  z0_2 p(ILogger logger, Object value);

  /** Writes a Boolean, or null. */
  z0_2 q(Boolean value);

  /** Names the next value of the open object. */
  z0_2 r(String name);

  /** Writes a boolean value. */
  z0_2 s(boolean value);

  /** Closes the open object. */
  z0_2 u();
}
