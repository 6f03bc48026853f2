package androidx.lifecycle;

/** A task that the replay code runs guarded. */
public interface ReplayTask extends Runnable {}
