package impl;

/** The settings of a use case. */
public class UseCaseConfig {}
