package functions;

/** A function of one argument. */
public interface Function {
    /** Returns the result for the argument. */
    Object invoke(Object argument);
}
