/*
 * Dispatches each platform channel call by method name. Its JSON arguments go through
 * PlatformHandler's static parsers, and the result goes to the PlatformMessageHandler held as the
 * handler's delegate. A known method answers success with null after forwarding. An unknown method
 * answers notImplemented. Any exception inside the try answers error with code "error" and the
 * exception's message; this includes a ClassCastException when the arguments are not the
 * JSONArray, String or JSONObject that the method expects.
 */
package callhandlers;

import app.bridge.PlatformHandler;
import channels.MethodCall;
import channels.MethodChannel;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers the "flutter/platform" calls: parses each one's arguments and hands them to the
 * PlatformMessageHandler kept in the handler's delegate.
 */
public final class PlatformCallHandler implements MethodChannel.MethodCallHandler {
    private final PlatformHandler handler;
    /** Which channel this handles. */
    public final int kind;

    public PlatformCallHandler(PlatformHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    /** Answers success once handed on, an error with the message when parsing fails. */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // This cast runs before the try. A delegate that is not a PlatformMessageHandler therefore
        // throws to the caller rather than answering error.
        PlatformMessageHandler target = (PlatformMessageHandler) handler.delegate;
        Object arguments = call.arguments();
        try {
            switch (call.method()) {
                case "SystemChrome.setPreferredOrientations" ->
                    target.setPreferredOrientations(PlatformHandler.parseDeviceOrientations(handler, (JSONArray) arguments));
                case "SystemChrome.setEnabledSystemUIOverlays" ->
                    target.showSystemOverlays(PlatformHandler.parseSystemUiOverlays(handler, (JSONArray) arguments));
                case "SystemChrome.setEnabledSystemUIMode" ->
                    target.showSystemUiMode(PlatformHandler.parseSystemUiMode(handler, (String) arguments));
                case "SystemChrome.setSystemUIOverlayStyle" ->
                    target.setSystemUiOverlayStyle(PlatformHandler.parseSystemBarStyle(handler, (JSONObject) arguments));
                default -> {
                    // Returning here skips the success answer below, so the call gets exactly one
                    // answer.
                    result.notImplemented();
                    return;
                }
            }
            result.success(null);
        } catch (Exception e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
