/*
 * Encodes values into an in-memory buffer, which toByteArray copies out at the end;
 * length-prefixed writes reuse writeVarint for the length.
 */
package protobuf;

import java.io.ByteArrayOutputStream;

/** Writes values in the protobuf wire format to a byte buffer. */
public final class CodedOutput {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /** Writes a field's tag: its number and wire type. */
    public void writeTag(int number, int wireType) {
        // For field 2 with wire type 2, the tag is 2<<3|2 = 18.
        writeVarint(number << 3 | wireType);
    }

    /** Writes a base-128 varint; a negative int takes ten bytes, as its long does. */
    public void writeVarint(long value) {
        // Seven bits go out per byte, with the high bit set while more bits remain; for example,
        // 300 becomes 0xAC and then 0x02.
        while ((value & ~0x7FL) != 0) {
            bytes.write((int) value & 0x7F | 0x80);
            // The unsigned shift makes a negative value end after ten bytes instead of looping
            // forever.
            value >>>= 7;
        }
        bytes.write((int) value);
    }

    /** Writes four bytes, little end first. */
    public void writeFixed32(int value) {
        for (int shift = 0; shift < 32; shift += 8) {
            // ByteArrayOutputStream.write keeps only the low eight bits, so no mask is needed.
            bytes.write(value >>> shift);
        }
    }

    /** Writes eight bytes, little end first. */
    public void writeFixed64(long value) {
        for (int shift = 0; shift < 64; shift += 8) {
            bytes.write((int) (value >>> shift));
        }
    }

    /** Writes the bytes after their length. */
    public void writeBytes(byte[] value) {
        writeVarint(value.length);
        bytes.write(value, 0, value.length);
    }

    /** Returns what was written. */
    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
