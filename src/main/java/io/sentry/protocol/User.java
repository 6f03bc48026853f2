/*
 * Plain mutable holder of a user's id, username and email.
 */
package io.sentry.protocol;

/** The user that events are about. */
public final class User {
  public String id;
  public String username;
  public String email;
}
