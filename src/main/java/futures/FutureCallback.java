package futures;

/** Told how a future ended. */
public interface FutureCallback {
    /** Takes the future's result. */
    void onResult(Object result);

    /** Takes the future's failure. */
    void onFailure(Throwable t);
}
