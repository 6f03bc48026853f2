/*
 * Each message owns its own FieldSet, which starts empty with the instance.
 */
package protobuf;

/** A message that carries extension fields. */
public class ExtendableMessage {
    public final FieldSet extensions = new FieldSet();
}
