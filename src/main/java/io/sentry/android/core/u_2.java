package io.sentry.android.core;

public final class u_2 implements io.sentry.hints.a_2, io.sentry.hints.k {

  /** Whether the app was in background when the ANR was triggered. */
  public final boolean T;

  public u_2(final boolean background) {
    this.T = background;
  }

  /**
   * Always true for this hint, while b() always returns null.
   */
  @Override
  public boolean c() {
    return true;
  }

  @Override
  public Long b() {
    return null;
  }

  /**
   * Returns the type of the ANR event depending on whether the app was in foreground or in
   * background.
   *
   * @return the type of the Anr Event
   */
  @Override
  public String e() {
    return T ? "anr_background" : "anr_foreground";
  }
}
