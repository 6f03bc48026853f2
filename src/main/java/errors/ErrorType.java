/*
 * Builds a SimpleType whose TypeConstructor has a null first argument and no parameters, and gives
 * the type no arguments. Only the message sets one error type apart from another.
 */
package errors;

import java.util.Collections;
import typesystem.SimpleType;
import typesystem.TypeConstructor;

/** A type that stands where no real type could be computed. */
public final class ErrorType extends SimpleType {
    private final String message;

    public ErrorType(String message) {
        super(new TypeConstructor(null, Collections.emptyList()), Collections.emptyList());
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, a message of "x" prints as "[Error type: x]".
        return "[Error type: " + message + "]";
    }
}
