/*
 * Each constant stores the exact string that identifies it on the channel, such as
 * SystemUiOverlay.top for TOP_OVERLAYS.
 */
package platform;

/** The system overlays that Dart can show, with their names on the channel. */
public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String encodedName;

    SystemUiOverlay(String encodedName) {
        this.encodedName = encodedName;
    }
}
