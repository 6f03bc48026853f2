package channels;

/** A call of a named method with its arguments. */
public record MethodCall(String method, Object arguments) {}
