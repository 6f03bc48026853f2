package callhandlers;

import java.util.List;

/** Carries out the "flutter/platform" calls on the app's window. */
public interface PlatformMessageHandler {
    /** Sets the orientation code the app allows. */
    void setPreferredOrientations(int orientation);

    /** Shows the listed system overlays. */
    void showSystemOverlays(List overlays);

    /** Sets the system UI mode. */
    void showSystemUiMode(int mode);

    /** Styles the system bars. */
    void setSystemUiOverlayStyle(platform.SystemChromeStyle style);
}
