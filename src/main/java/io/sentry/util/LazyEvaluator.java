/*
 * Wraps a Lazy, which runs the supplier on the first getValue call and returns the stored result
 * on every later call.
 */
package io.sentry.util;

import java.util.function.Supplier;
import lazy.Lazy;

/** A value computed once, when first asked for. */
public final class LazyEvaluator {
  private final Lazy value;

  public LazyEvaluator(Supplier initializer) {
    this.value = new Lazy(initializer);
  }

  /** Returns the value, computing it on the first call. */
  public Object getValue() {
    return value.getValue();
  }
}
