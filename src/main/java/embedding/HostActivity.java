package embedding;

/** The activity that hosts the Flutter view. */
public class HostActivity extends android.app.Activity {}
