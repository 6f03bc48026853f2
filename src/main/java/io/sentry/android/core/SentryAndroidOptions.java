package io.sentry.android.core;

/** The SDK's settings on Android. */
public class SentryAndroidOptions extends io.sentry.SentryOptions {}
