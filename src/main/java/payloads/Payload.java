/*
 * Holds the byte array as given, so the array itself stays mutable.
 */
package payloads;

/** Bytes sent from one device to another. */
public final class Payload {
    public final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }
}
