package io.sentry.android.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnrHintTest {
  @Test
  public void typeFollowsBackgroundFlag() {
    assertEquals("anr_background", new u_2(true).e());
    assertEquals("anr_foreground", new u_2(false).e());
  }
}
