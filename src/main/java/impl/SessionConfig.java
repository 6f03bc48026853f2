package impl;

/** The capture session settings that a use case needs. */
public class SessionConfig {}
