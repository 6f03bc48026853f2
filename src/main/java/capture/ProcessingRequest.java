/*
 * Carries the id of one capture request through processing in a final field.
 */
package capture;

/** A capture request on its way through processing. */
public final class ProcessingRequest {
    public final int requestId;

    public ProcessingRequest(int requestId) {
        this.requestId = requestId;
    }
}
