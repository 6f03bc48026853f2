import app.bridge.PlatformHandler;
import java.io.StringWriter;
import java.util.Map;

/** Writes a JSON object through PlatformHandler's JSON-writing role and prints it. */
public class JsonExample {
  public static void main(String[] args) {
    StringWriter out = new StringWriter();
    PlatformHandler writer = new PlatformHandler(out, 3);
    writer.m().r("name").l("camera \"0\"").r("width").e(640).r("ready").s(true)
        .r("extra").p((level, message, thrown) -> System.err.println(message), Map.of("fps", 30));
    writer.u();
    System.out.println(out);
  }
}
