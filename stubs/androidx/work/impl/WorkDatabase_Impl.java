// Stand-in for the WorkManager database that Room generates; no WorkManager is had here.
package androidx.work.impl;

/** The work database; PlatformHandler only keeps it. */
public class WorkDatabase_Impl {}
