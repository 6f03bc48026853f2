package io.sentry.protocol;

/** An id, such as a replay's, written as its text. */
public final class t_2 {
  private final String id;

  public t_2(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return id;
  }
}
