package platform;

/** The style of the system bars; null colors and flags, and brightness 0, leave a part as it is. */
public record SystemChromeStyle(Integer statusBarColor, int statusBarIconBrightness,
    Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor,
    int systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
    Boolean systemNavigationBarContrastEnforced) {}
