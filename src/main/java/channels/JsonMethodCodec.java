/*
 * A stateless JSON codec for method channels, shared through INSTANCE. decodeMethodCall parses
 * UTF-8 bytes into a MethodCall. The two envelope encoders wrap a result or an error in a JSON
 * array and return its UTF-8 bytes.
 */
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method calls as the UTF-8 JSON text {"method": name, "args": arguments}; results as [result] and
 * errors as [code, message, details].
 */
public final class JsonMethodCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    /** Reads a call; JSON null arguments read as null. */
    public MethodCall decodeMethodCall(ByteBuffer message) {
        // Copies all remaining bytes, which moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            Object arguments = json.opt("args");
            // A missing "method" key throws JSONException, which is rethrown as
            // IllegalArgumentException. A missing "args" key makes opt return null.
            return new MethodCall(json.getString("method"), arguments == JSONObject.NULL ? null : arguments);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    /** Returns the envelope of a result. */
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // JSONObject.wrap converts maps, collections and arrays into JSON values. For example, a
        // result of 5 is sent as [5] and null is sent as [null].
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    /** Returns the envelope of an error. */
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    private static ByteBuffer encode(JSONArray envelope) {
        return ByteBuffer.wrap(envelope.toString().getBytes(StandardCharsets.UTF_8));
    }
}
