package androidx.lifecycle;

/** A task that the replay code runs guarded. */
public interface H_2 extends Runnable {}
