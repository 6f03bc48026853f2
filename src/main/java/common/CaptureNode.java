package common;

/** Turns captured images into results, one request at a time. */
public class CaptureNode {
    /** The request being processed, or null. */
    public capture.ProcessingRequest currentRequest;
    /** The reader that the images come from. */
    public app.bridge.NoMetadataImageReader imageReader;
}
