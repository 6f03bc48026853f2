package cameracore;

/** A change in a camera's state. */
public class Event {}
