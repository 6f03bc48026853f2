package fonts;

/** Takes a font once it is loaded. */
public interface TypefaceCallback {
    /** Takes the loaded font. */
    void onTypefaceLoaded(android.graphics.Typeface typeface);
}
