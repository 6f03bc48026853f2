package protobuf;

/** A message that writes its own fields. */
public interface MessageLite {
    /** Writes the message's fields, without a length or tag around them. */
    void writeTo(CodedOutput output);
}
