/*
 * Maps each type to its protobuf wire type: 0 varint, 1 fixed64, 2 length-delimited, 3 group
 * start, 5 fixed32.
 */
package protobuf;

/** The protobuf field types written here, with the wire type of each. */
public enum FieldType {
    DOUBLE(1),
    FLOAT(5),
    INT64(0),
    INT32(0),
    BOOL(0),
    STRING(2),
    GROUP(3),
    MESSAGE(2),
    BYTES(2);

    /** The wire type that the field's tag carries. */
    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
