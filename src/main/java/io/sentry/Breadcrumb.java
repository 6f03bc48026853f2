/*
 * Both fields are public and stay null until a caller sets them.
 */
package io.sentry;

/** A breadcrumb: something that happened before an event. */
public final class Breadcrumb {
  public String category;
  public String message;
}
