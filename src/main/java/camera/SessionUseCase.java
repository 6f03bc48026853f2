package camera;

/** The use case that a camera's session is built around. */
public class SessionUseCase {}
