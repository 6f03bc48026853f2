package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.sentry.ILogger;
import io.sentry.Q1;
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
    writer.m().r("text").l("say \"hi\"\\\n\u0001").r("long").e(7L).r("double").i(1.5).r("number").h(42)
        .r("flag").q(Boolean.TRUE).r("none").l(null).r("empty").j().r("nested").p(logger, Map.of("inner", Map.of("x", "y")));
    writer.u();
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
    writer.m().r("n");
    assertThrows(IllegalArgumentException.class, () -> writer.i(Double.NaN));
    writer.o(true);
    writer.i(Double.NaN).u();
    assertEquals("{\"n\":NaN}", out.toString());
  }

  @Test
  public void stopsNestingAtMaxDepth() {
    StringWriter out = new StringWriter();
    new PlatformHandler(out, 1).p(logger, Map.of("a", Map.of("b", 1)));
    assertEquals("{\"a\":null}", out.toString());
    assertEquals(1, logged.size());
  }

  @Test
  public void optionsStackGivesTopAndNeedsLogger() {
    Q1 options = new Q1();
    assertSame(options, new PlatformHandler(logger, options).peek());
    assertThrows(IllegalArgumentException.class, () -> new PlatformHandler((ILogger) null, options));
  }
}
