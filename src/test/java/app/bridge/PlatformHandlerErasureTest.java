package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import attributes.TypeAttributes;
import descriptors.ClassDescriptor;
import descriptors.TypeParameterDescriptor;
import erasure.ErasureOptions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import storage.MemoizedFunction;
import typesystem.FlexibleType;
import typesystem.KotlinType;
import typesystem.SimpleType;
import typesystem.TypeConstructor;
import typesystem.TypeProjection;

/**
 * Checks type-parameter erasure and a memoized annotation-state lookup that PlatformHandler's
 * constructors build, using helpers that make class types, one-parameter generic types and
 * type-parameter types. Results are compared through toString, so they depend on how the type
 * classes print.
 */
public class PlatformHandlerErasureTest {
  private final TypeParameterDescriptor element = new TypeParameterDescriptor("E", 0);
  private final SimpleType any = classType("Any");
  private final PlatformHandler eraser = new PlatformHandler(new ErasureOptions());

  private static SimpleType classType(String name) {
    return new SimpleType(new TypeConstructor(new ClassDescriptor(name), List.of()), List.of());
  }

  /**
   * Every generic type built here shares the parameter element, so it has exactly one argument
   * slot.
   */
  private SimpleType list(String name, KotlinType argument) {
    return new SimpleType(new TypeConstructor(new ClassDescriptor(name), List.of(element)),
        List.of(new TypeProjection(argument)));
  }

  /**
   * A parameter's own type is a simple type whose constructor declaration is that parameter.
   */
  private static SimpleType typeOf(TypeParameterDescriptor parameter) {
    return new SimpleType(new TypeConstructor(parameter, List.of()), List.of());
  }

  @Test
  public void erasesBoundsOnceWithStarForVisitedParameter() {
    TypeParameterDescriptor t = new TypeParameterDescriptor("T", 0);
    TypeParameterDescriptor u = new TypeParameterDescriptor("U", 1);
    t.getUpperBounds().add(list("List", typeOf(t)));
    u.getUpperBounds().add(list("List", typeOf(t)));
    TypeAttributes attr = new TypeAttributes(any, null);
    // T's bound mentions T itself, and erasure replaces that inner T with a star.
    KotlinType erased = eraser.getTypeWithAttributes(t, attr);
    assertEquals("List<*>", erased.toString());
    // The same parameter and the same attributes object must return the same instance.
    assertSame(erased, eraser.getTypeWithAttributes(t, attr));
    // U's bound List<T> erases T to List<*>, giving List<List<*>>.
    assertEquals("List<List<*>>", eraser.getTypeWithAttributes(u, attr).toString());
  }

  @Test
  public void flexibleBoundKeepsBothBounds() {
    TypeParameterDescriptor t = new TypeParameterDescriptor("T", 0);
    TypeParameterDescriptor u = new TypeParameterDescriptor("U", 1);
    u.getUpperBounds().add(any);
    t.getUpperBounds().add(new FlexibleType(list("List", typeOf(u)), list("MutableList", typeOf(u))));
    // Both flexible bounds are erased, with U becoming its bound Any in each.
    assertEquals("(List<Any>..MutableList<Any>)",
        eraser.getTypeWithAttributes(t, new TypeAttributes(any, null)).toString());
  }

  @Test
  public void boundBackToVisitedGivesDefaultOrErrorType() {
    TypeParameterDescriptor t = new TypeParameterDescriptor("T", 0);
    TypeParameterDescriptor u = new TypeParameterDescriptor("U", 1);
    t.getUpperBounds().add(typeOf(u));
    u.getUpperBounds().add(typeOf(t));
    SimpleType defaultList = list("List", any);
    // T and U bound each other; with List<Any> as the first attributes value, the cycle gives that
    // type with star arguments.
    assertEquals("List<*>", eraser.getTypeWithAttributes(t, new TypeAttributes(defaultList, null)).toString());
    // With null there instead, the cycle gives an error type that prints the message shown.
    assertEquals("[Error type: Can't compute erased upper bound of type parameter]",
        eraser.getTypeWithAttributes(t, new TypeAttributes(null, null)).toString());
  }

  @Test
  public void annotationStateOfNameOrEnclosingNameRememberedOnce() {
    Map<String, String> states = new HashMap<>(Map.of("a.b", "NOT_NULL"));
    MemoizedFunction stateOf = (MemoizedFunction) new PlatformHandler(states).delegate;
    assertEquals("NOT_NULL", stateOf.invoke("a.b"));
    // A name with no entry of its own takes the state of its enclosing name, so a.b.C gets a.b's
    // state.
    assertEquals("NOT_NULL", stateOf.invoke("a.b.C"));
    assertNull(stateOf.invoke("a.x"));
    states.put("a", "NULLABLE");
    // The earlier null answer for a.x is remembered, so adding a state for a afterwards does not
    // change it.
    assertNull(stateOf.invoke("a.x"));
  }
}
