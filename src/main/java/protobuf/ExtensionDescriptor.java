/*
 * Immutable description of an extension field; FieldSet orders entries by number alone, so two
 * descriptors with the same number share one slot.
 */
package protobuf;

/** Describes an extension field: its number, its type and whether it repeats. */
public final class ExtensionDescriptor {
    public final int number;
    public final FieldType type;
    public final boolean repeated;

    public ExtensionDescriptor(int number, FieldType type, boolean repeated) {
        this.number = number;
        this.type = type;
        this.repeated = repeated;
    }
}
