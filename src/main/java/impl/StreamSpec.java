package impl;

/** The stream a use case was given, such as its resolution. */
public class StreamSpec {}
