/*
 * Checks, under Robolectric, the message handlers PlatformHandler's constructors make between the
 * app and Dart: camera-info id registration, codec replies, error replies, platform method calls,
 * and the static parsers for method-call JSON. The fake DartExecutor records outgoing messages in
 * its received map, and sendToApp returns the reply directly, so each reply can be checked right
 * after its call.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import callhandlers.PlatformMessageHandler;
import camera2.Camera2CameraInfoImpl;
import channels.MessageHandler;
import channels.StandardCodec;
import common.BasicMessageChannel;
import dart.DartExecutor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.SystemChromeStyle;
import platform.SystemUiOverlay;
import plugin.InstanceManager;

@RunWith(RobolectricTestRunner.class)
public class PlatformHandlerFlutterTest {
  private final DartExecutor dart = new DartExecutor();
  private final StandardCodec codec = new StandardCodec();

  @Test
  public void cameraInfoIdRegisteredAndSentOnce() {
    InstanceManager instances = new InstanceManager();
    Camera2CameraInfoImpl info = new Camera2CameraInfoImpl("0");
    instances.addDartCreatedInstance(3L, info);
    // Identifier 3 holds a Camera2CameraInfoImpl and identifier 4 a bare CameraInfoInternal,
    // covering the accepted and the refused case.
    instances.addDartCreatedInstance(4L, new impl.CameraInfoInternal() {});
    PlatformHandler ids = new PlatformHandler(dart, 6, instances);
    // The returned id is the one under which the info's camera2CameraInfo object was registered.
    Long id = ids.getCameraInfoId(3L);
    assertSame(info.camera2CameraInfo, instances.getInstance(id));
    // Asking again returns the same id and sends no second create message.
    assertEquals(id, ids.getCameraInfoId(3L));
    List<ByteBuffer> sent = dart.received.get("dev.flutter.pigeon.Camera2CameraInfoFlutterApi.create");
    assertEquals(1, sent.size());
    assertEquals(List.of(id), codec.decodeMessage(sent.get(0)));
    // Identifier 4 is not a Camera2CameraInfoImpl, so it is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> ids.getCameraInfoId(4L));
  }

  @Test
  public void messageAnsweredThroughCodecOrNullOnFailure() {
    BasicMessageChannel channel = new BasicMessageChannel(dart, "echo", codec, null);
    // The reply mixes a string, a double, a map holding a long and a boolean, so the codec must
    // round-trip each of these types.
    MessageHandler echo = (message, reply) -> reply.success(List.of(message, 2.5, Map.of("n", 7L), true));
    dart.setMessageHandler("echo", new PlatformHandler(echo, 6, channel));
    assertEquals(List.of("hi", 2.5, Map.of("n", 7L), true),
        codec.decodeMessage(dart.sendToApp("echo", codec.encodeMessage("hi"))));
    MessageHandler failing = (message, reply) -> {
      throw new IllegalStateException();
    };
    dart.setMessageHandler("echo", new PlatformHandler(failing, 6, channel));
    // A handler that throws leaves the sender with a null reply rather than an exception.
    assertNull(dart.sendToApp("echo", codec.encodeMessage("hi")));
  }

  @Test
  public void replyErrorGoesThroughSuccess() {
    Object[] answered = new Object[1];
    // replyError reports the failure through the callback as a map: success false, error code -1
    // and the exception's message.
    new PlatformHandler(new HashMap<>(), 6, (results.ResultCallback) result -> answered[0] = result)
        .replyError(new Exception("boom"));
    assertEquals(Map.of("success", false, "errorCode", "-1", "errorMessage", "boom"), answered[0]);
  }

  private String call(String method, String arguments) {
    // The call is built by concatenation, so the method and arguments must already be valid JSON
    // pieces.
    String json = "{\"method\":\"" + method + "\",\"args\":" + arguments + "}";
    ByteBuffer reply = dart.sendToApp("flutter/platform", ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8)));
    // A missing reply stays null; otherwise the bytes are read as UTF-8 text.
    return reply == null ? null : StandardCharsets.UTF_8.decode(reply).toString();
  }

  @Test
  public void platformCallsReachHandlerAndAnswer() {
    List<Object> handed = new ArrayList<>();
    // The handler is reached only through dart, so the test keeps just its delegate, which records
    // what each call hands over.
    new PlatformHandler(dart).delegate = new PlatformMessageHandler() {
      public void setPreferredOrientations(int orientation) {
        handed.add(orientation);
      }

      public void showSystemOverlays(List overlays) {
        handed.add(overlays);
      }

      public void showSystemUiMode(int mode) {
        handed.add(mode);
      }

      public void setSystemUiOverlayStyle(SystemChromeStyle style) {
        handed.add(style.statusBarColor());
      }
    };
    // Each handled call is answered with [null], an envelope holding a null result.
    assertEquals("[null]", call("SystemChrome.setPreferredOrientations", "[\"DeviceOrientation.portraitUp\"]"));
    assertEquals("[null]", call("SystemChrome.setEnabledSystemUIOverlays", "[\"SystemUiOverlay.top\"]"));
    assertEquals("[null]", call("SystemChrome.setEnabledSystemUIMode", "\"SystemUiMode.immersive\""));
    assertEquals("[null]", call("SystemChrome.setSystemUIOverlayStyle", "{\"statusBarColor\":255}"));
    // The recorder expects 1 for portraitUp, a list with TOP_OVERLAYS, 2 for immersive and the
    // color 255.
    assertEquals(List.of(1, List.of(SystemUiOverlay.TOP_OVERLAYS), 2, 255), handed);
    // An unknown orientation gets an error envelope made of error, a message naming the value, and
    // null details.
    assertEquals("[\"error\",\"No such DeviceOrientation: DeviceOrientation.sideways\",null]",
        call("SystemChrome.setPreferredOrientations", "[\"DeviceOrientation.sideways\"]"));
    // A SystemNavigator.pop call gets no reply at all.
    assertNull(call("SystemNavigator.pop", "null"));
  }

  private static int orientations(String... names) {
    JSONArray array = new JSONArray();
    for (String name : names) {
      array.put("DeviceOrientation." + name);
    }
    // Each name gets the DeviceOrientation. prefix before parsing, and the first argument is null.
    return PlatformHandler.parseDeviceOrientations(null, array);
  }

  @Test
  public void parserTables() throws Exception {
    // An empty list gives -1.
    assertEquals(-1, orientations());
    assertEquals(1, orientations("portraitUp"));
    assertEquals(9, orientations("portraitDown"));
    assertEquals(0, orientations("landscapeLeft"));
    assertEquals(8, orientations("landscapeRight"));
    assertEquals(12, orientations("portraitUp", "portraitDown"));
    assertEquals(11, orientations("landscapeLeft", "landscapeRight"));
    // For mixed pairs the expected value is that of the first entry, 8 here and 9 below; same-axis
    // pairs and all four entries have values of their own.
    assertEquals(8, orientations("landscapeRight", "portraitUp"));
    assertEquals(9, orientations("portraitDown", "landscapeLeft"));
    assertEquals(13, orientations("portraitUp", "portraitDown", "landscapeLeft", "landscapeRight"));
    // Overlay names map one to one, keeping their order and any duplicates.
    assertEquals(List.of(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS),
        PlatformHandler.parseSystemUiOverlays(null,
            new JSONArray(List.of("SystemUiOverlay.bottom", "SystemUiOverlay.top", "SystemUiOverlay.top"))));
    // Unknown names surface as NoSuchFieldException, from both the overlay parser and the mode
    // parser.
    assertThrows(NoSuchFieldException.class,
        () -> PlatformHandler.parseSystemUiOverlays(null, new JSONArray(List.of("SystemUiOverlay.left"))));
    String[] modes = {"leanBack", "immersive", "immersiveSticky", "edgeToEdge"};
    for (int i = 0; i < modes.length; i++) {
      // The modes map, in list order, to 1 through 4.
      assertEquals(i + 1, PlatformHandler.parseSystemUiMode(null, "SystemUiMode." + modes[i]));
    }
    assertThrows(NoSuchFieldException.class, () -> PlatformHandler.parseSystemUiMode(null, "SystemUiMode.none"));
    // A style object parses into the record shown, with 255 and true carried over as given.
    assertEquals(new SystemChromeStyle(255, 2, null, null, 1, null, true), PlatformHandler.parseSystemBarStyle(null,
        new JSONObject("{\"statusBarColor\":255,\"statusBarIconBrightness\":\"Brightness.dark\","
            + "\"systemNavigationBarIconBrightness\":\"Brightness.light\",\"systemNavigationBarColor\":null,"
            + "\"systemNavigationBarContrastEnforced\":true}")));
  }
}
