/*
 * Checks the roles one PlatformHandler class takes depending on its constructor: a per-class
 * serializer cache, a logger that calls a static i(tag, message) on a given class or else a
 * fallback, an Rpc wrapper that resends requests, a protobuf extension writer that resumes where
 * it stopped, and member-name and solver-row text helpers.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import classes.ClassReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.FallbackLogger;
import protobuf.CodedOutput;
import protobuf.ExtendableMessage;
import protobuf.ExtensionDescriptor;
import protobuf.FieldType;
import serialization.Serializer;
import solver.SolverVariable;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class PlatformHandlerRolesTest {
  /**
   * Static and never cleared, so the exact-list check in the logger test holds only while that
   * test is the one that logs through TaggedLog.
   */
  static final List<String> tagged = new ArrayList<>();

  static class TaggedLog {
    static void i(String tag, String message) {
      tagged.add(tag + ": " + message);
    }
  }

  @Test
  public void serializerCacheComputesOncePerClass() {
    List<Object> computed = new ArrayList<>();
    // The factory records every call, so computed.size() counts cache misses: one for String and
    // one for Integer, while the second String lookup, through a new ClassReference, must be a
    // hit.
    PlatformHandler cache = new PlatformHandler(type -> {
      computed.add(type);
      return new Serializer() {};
    });
    Serializer first = cache.get(new ClassReference(String.class));
    assertSame(first, cache.get(new ClassReference(String.class)));
    assertNotSame(first, cache.get(new ClassReference(Integer.class)));
    assertEquals(2, computed.size());
  }

  @Test
  public void loggerUsesStaticMethodElseFallback() {
    List<String> fallen = new ArrayList<>();
    FallbackLogger fallback = new FallbackLogger() {
      @Override
      public void logMessage(String message) {
        fallen.add(message);
      }
    };
    new PlatformHandler(TaggedLog.class, fallback).logMessage("sent");
    // Object has no static i(String, String), so the message reaches the fallback unchanged and
    // without a tag.
    new PlatformHandler(Object.class, fallback).logMessage("plain");
    assertEquals(List.of("Ktor Client: sent"), tagged);
    assertEquals(List.of("plain"), fallen);
  }

  @Test
  public void rpcResendsOnlyMessengerAnswers() {
    Bundle request = new Bundle();
    request.putString("to", "again");
    PlatformHandler retry = new PlatformHandler(new rpc.Rpc(), 7, request);
    Bundle messenger = new Bundle();
    messenger.putString("google.messenger", "m");
    // A result Bundle holding the google.messenger key makes the handler send the saved request
    // again; the service side echoes it, so the new result has "to" = "again".
    Task resent = (Task) retry.interceptRequest(new Task(CompletableFuture.completedFuture(messenger)));
    assertEquals("again", ((Bundle) resent.getResult()).getString("to"));
    Task plain = new Task(CompletableFuture.completedFuture(new Bundle()));
    assertSame(plain, retry.interceptRequest(plain));
  }

  @Test
  public void writesExtensionsBelowEndAndKeepsTheRest() {
    ExtendableMessage message = new ExtendableMessage();
    message.extensions.fields.put(new ExtensionDescriptor(20, FieldType.INT32, false), 3);
    message.extensions.fields.put(new ExtensionDescriptor(5, FieldType.INT32, false), 150);
    message.extensions.fields.put(new ExtensionDescriptor(12, FieldType.GROUP, false),
        (protobuf.MessageLite) output -> {
          output.writeTag(1, 0);
          output.writeVarint(1);
        });
    message.extensions.fields.put(new ExtensionDescriptor(10, FieldType.STRING, true), List.of("a", "b"));
    PlatformHandler writer = new PlatformHandler(message);
    CodedOutput out = new CodedOutput();
    // Only extensions numbered below 15 are written here; number 20 is left for the next call.
    writer.writeUntil(15, out);
    assertArrayEquals(new byte[] {40, -106, 1, 82, 1, 'a', 82, 1, 'b', 99, 8, 1, 100}, out.toByteArray());
    CodedOutput rest = new CodedOutput();
    // The writer resumes where the last call stopped, so this call writes only field 20 and
    // repeats nothing.
    writer.writeUntil(30, rest);
    assertArrayEquals(new byte[] {-96, 1, 3}, rest.toByteArray());
  }

  @Test
  public void memberNameAndSolverRowText() {
    assertEquals("get()I",
        new PlatformHandler().createMemberName(new names.Name("get"), "()I").signature.signature());
    PlatformHandler row = new PlatformHandler(new solver.PriorityGoalRow());
    SolverVariable variable = new SolverVariable("x");
    variable.goalStrengthVector[0] = 1f;
    row.target = variable;
    // The text is the target's goal strength vector, nine entries with only the first set,
    // followed by the variable's name.
    assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] x", row.toString());
  }
}
