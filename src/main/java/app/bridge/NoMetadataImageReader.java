package app.bridge;

/** Reads images that carry no metadata and tags them with the request they belong to. */
public final class NoMetadataImageReader {
    /** The request that the next images belong to, or null. */
    public capture.ProcessingRequest processingRequest;
}
