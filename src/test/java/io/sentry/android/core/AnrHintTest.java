/*
 * Checks that AnrHint's mechanism is anr_background when built with true and anr_foreground with
 * false.
 */
package io.sentry.android.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnrHintTest {
  @Test
  public void typeFollowsBackgroundFlag() {
    assertEquals("anr_background", new AnrHint(true).mechanism());
    assertEquals("anr_foreground", new AnrHint(false).mechanism());
  }
}
