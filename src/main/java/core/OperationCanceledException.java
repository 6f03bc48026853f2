package core;

/** Thrown when a camera operation is canceled before it ends. */
public class OperationCanceledException extends Exception {}
