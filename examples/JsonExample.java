/*
 * Builds one JSON object holding a string with escaped quotes, a number, a boolean and a nested
 * entry. It collects the text in a StringWriter through PlatformHandler's chained writer calls,
 * then prints it.
 */
import app.bridge.PlatformHandler;
import java.io.StringWriter;
import java.util.Map;

/** Writes a JSON object through PlatformHandler's JSON-writing role and prints it. */
public class JsonExample {
  public static void main(String[] args) {
    StringWriter out = new StringWriter();
    PlatformHandler writer = new PlatformHandler(out, 3);
    writer.beginObject().name("name").value("camera \"0\"").name("width").value(640).name("ready").value(true)
        .name("extra").value((level, message, thrown) -> System.err.println(message), Map.of("fps", 30));
    writer.endObject();
    System.out.println(out);
  }
}
