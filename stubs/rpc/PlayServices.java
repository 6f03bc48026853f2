// Stand-in for Google Play services, which cannot be had here: the service side of Rpc.
package rpc;

import android.os.Bundle;

/** Answers each request with a copy of what it holds, as the service's reply. */
final class PlayServices {
    static Bundle answer(Bundle request) {
        // Google Play services answers with its own data, not an echo.
        return new Bundle(request);
    }
}
