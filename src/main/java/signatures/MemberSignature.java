package signatures;

/** A member's JVM signature text, such as "get()I". */
public record MemberSignature(String signature) {}
