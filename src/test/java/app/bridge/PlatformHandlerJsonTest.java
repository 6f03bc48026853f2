package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.sentry.ILogger;
import io.sentry.StackItem;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;

public class PlatformHandlerJsonTest {
  private final List<String> logged = new ArrayList<>();
  private final ILogger logger = (level, message, thrown) -> logged.add(message);

  @Test
  public void writesObjectThatReadsBack() throws Exception {
    StringWriter out = new StringWriter();
    PlatformHandler writer = new PlatformHandler(out, 5);
    writer.beginObject().name("text").value("say \"hi\"\\\n\u0001").name("long").value(7L).name("double").value(1.5).name("number").value((Number) 42)
        .name("flag").value(Boolean.TRUE).name("none").value((String) null).name("empty").nullValue().name("nested").value(logger, Map.of("inner", Map.of("x", "y")));
    writer.endObject();
    JSONObject json = new JSONObject(out.toString());
    assertEquals("say \"hi\"\\\n\u0001", json.getString("text"));
    assertEquals(7L, json.getLong("long"));
    assertEquals(1.5, json.getDouble("double"), 0);
    assertEquals(42, json.getInt("number"));
    assertTrue(json.getBoolean("flag"));
    assertTrue(json.isNull("none"));
    assertTrue(json.isNull("empty"));
    assertEquals("y", json.getJSONObject("nested").getJSONObject("inner").getString("x"));
  }

  @Test
  public void refusesNonFiniteUnlessLenient() {
    StringWriter out = new StringWriter();
    PlatformHandler writer = new PlatformHandler(out, 5);
    writer.beginObject().name("n");
    assertThrows(IllegalArgumentException.class, () -> writer.value(Double.NaN));
    writer.setLenient(true);
    writer.value(Double.NaN).endObject();
    assertEquals("{\"n\":NaN}", out.toString());
  }

  @Test
  public void stopsNestingAtMaxDepth() {
    StringWriter out = new StringWriter();
    new PlatformHandler(out, 1).value(logger, Map.of("a", Map.of("b", 1)));
    assertEquals("{\"a\":null}", out.toString());
    assertEquals(1, logged.size());
  }

  @Test
  public void optionsStackGivesTopAndNeedsLogger() {
    StackItem options = new StackItem();
    assertSame(options, new PlatformHandler(logger, options).peek());
    assertThrows(IllegalArgumentException.class, () -> new PlatformHandler((ILogger) null, options));
  }
}
