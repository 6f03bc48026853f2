package io.sentry.android.core.internal.util;

/** Collects frame timings from the Choreographer. */
public final class SentryFrameMetricsCollector {
  /** The Choreographer of the thread that collects, once taken. */
  public android.view.Choreographer choreographer;
}
