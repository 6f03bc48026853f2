/*
 * Describes an app-not-responding event through the hint interfaces it implements. It tells
 * consumers to leave out the current thread and supplies no timestamp. It names its mechanism from
 * the background flag fixed at construction.
 */
package io.sentry.android.core;

public final class AnrHint implements io.sentry.hints.AbnormalExit, io.sentry.hints.TransactionEnd {

  /** Whether the app was in background when the ANR was triggered. */
  public final boolean isBackgroundAnr;

  public AnrHint(final boolean background) {
    this.isBackgroundAnr = background;
  }

  /**
   * Always true for this hint, while timestamp() always returns null.
   */
  @Override
  public boolean ignoreCurrentThread() {
    return true;
  }

  @Override
  public Long timestamp() {
    return null;
  }

  /**
   * Returns the type of the ANR event depending on whether the app was in foreground or in
   * background.
   *
   * @return the type of the Anr Event
   */
  @Override
  public String mechanism() {
    // For example, new AnrHint(true) yields "anr_background" and new AnrHint(false) yields
    // "anr_foreground".
    return isBackgroundAnr ? "anr_background" : "anr_foreground";
  }
}
