package proxies;

/** Gives the recording profiles of cameras to the code that sizes their streams. */
public class ProfileHelper {}
