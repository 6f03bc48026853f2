package futures;

/** Completes a result that others wait for. */
public interface ResultCompleter {
    /** Completes with the value; returns false when already completed. */
    boolean set(Object value);

    /** Completes with the failure; returns false when already completed. */
    boolean setException(Throwable failure);
}
