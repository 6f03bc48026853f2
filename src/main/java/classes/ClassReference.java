package classes;

/** Refers to a Java class. */
public record ClassReference(Class<?> jClass) {}
