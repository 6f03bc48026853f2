package reflect;

/** Gives the nullability annotation state kept for a name. */
public interface AnnotationStates {}
