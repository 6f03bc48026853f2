package io.sentry;

/** A breadcrumb: something that happened before an event. */
public final class d_2 {
  public String category;
  public String message;
}
