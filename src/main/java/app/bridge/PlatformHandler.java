/*
 * Gathers several unrelated bridge roles behind one class: a streaming JSON object writer, camera
 * use-case attach bookkeeping, camera plugin host calls, platform-channel message handling,
 * type-parameter erasure helpers, protobuf extension writing, a per-class serializer cache and
 * parsers for system UI settings. Each constructor stores a kind code and fills the two untyped
 * slots target and delegate. Each method casts those slots to the types its role needs, so it
 * works only on an instance built by the matching constructor; on any other instance it fails with
 * a ClassCastException or reads unrelated state. Writer and parser failures are rethrown unchecked
 * through sneakyThrow.
 */
package app.bridge;

import reflect.AnnotationStates;

import core.MeteringPoint;
import core.OperationCanceledException;

import impl.ValidatingBuilder;
import impl.SessionConfig;
import impl.UseCaseAttachInfo;
import impl.UseCaseConfig;
import impl.CameraInfoInternal;

import executors.SequentialExecutor;

import collections.SetBuilders;

import proxies.ProfileHelper;

import util.CameraLogger;
import util.Preconditions;
import util.Lazies;
import util.Threads;

import protobuf.SortedEntrySet;
import protobuf.FieldType;

import support.JvmClasses;
import support.Requires;
import support.TypeUtils;

import cache.SerializerCache;

import channels.StandardCodec;

import metering.MeteringPointProxy;

import plugin.ResolutionInfo;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import androidx.work.impl.WorkDatabase_Impl;

import typesystem.SimpleType;
import typesystem.StarProjection;
import typesystem.TypeProjection;
import typesystem.TypeSubstitution;
import typesystem.TypeSubstitutor;
import typesystem.UnwrappedType;
import typesystem.KotlinType;

import io.sentry.ILogger;
import io.sentry.StackItem;
import io.sentry.ObjectWriter;

import java.io.Writer;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import descriptors.TypeParameterDescriptor;

import camera2.CameraInfoProvider;
import camera2.EnumSupport;
import camera2.SupportedSurfaceCombination;
import camera2.Camera2CameraInfoImpl;

public class PlatformHandler implements AnnotationStates, futures.FutureCallback, SerializerCache, channels.BinaryMessageHandler, ObjectWriter, logging.Logger, tasks.Continuation {

    // selects which of the merged roles this instance plays
    public final int kind;
    /**
     * Role-specific collaborator or mutable cursor, such as the attach-state map, the current
     * protobuf extension entry, the memoized erasure function or the reflected log method; several
     * methods reassign it after construction.
     */
    public Object delegate;
    /**
     * Role-specific primary object, such as the JSON writer, the instance manager, the lazy error
     * type or the extension iterator; it stays null for roles whose constructor never sets it.
     */
    public Object target;

    /**
     * Leaves both slots null, so only the default branches of onResult and toString make sense on
     * this instance.
     */
    public PlatformHandler() {
        this.kind = 17;
    }

    /**
     * The boolean argument is accepted but not stored, so two instances that differ only in it
     * behave the same.
     */
    public PlatformHandler(int kind, Object delegate, Object target, boolean flag) {
        this.kind = kind;
        this.delegate = delegate;
        this.target = target;
    }

    /**
     * Same slots as the four-argument constructor, but the caller supplies target before kind and
     * delegate.
     */
    public PlatformHandler(Object target, int kind, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * JSON writer role: target is the low-level writer over out, and delegate is the serializer
     * that value(ILogger, Object) hands nested objects to, bounded by maxDepth.
     */
    public PlatformHandler(Writer out, int maxDepth) {
        this.kind = 19;
        this.target = new io.sentry.vendor.gson.stream.JsonWriter(out);
        this.delegate = new plugin.ObjectSerializer(maxDepth);
    }

    public PlatformHandler(erasure.ErasureOptions options) {
        this.kind = 18;
        // The storage manager owns the memoization; its label only names the cache and has no
        // effect on lookups.
        storage.StorageManager recursionTracker = new storage.StorageManager("Type parameter upper bound erasure results");
        // target becomes a lazily computed value that resolveDefaultType falls back on, and
        // delegate a memoized function keyed by ErasureKey that getTypeWithAttributes consults, so
        // repeated erasure of the same parameter and attributes is computed once.
        this.target = Lazies.lazy(
            new reflect.DeferredValue(this, 23));
        this.delegate = recursionTracker.createMemoizedFunction(new reflect.KeyFunction(this, 25));
    }

    public PlatformHandler(WorkDatabase_Impl database) {
        this.kind = 0;
        this.target = database;
        // Binds the insertion adapter to the same database kept in target, so writes through the
        // adapter go to that instance.
        this.delegate = new InsertionAdapter(database, 3);
    }

    public PlatformHandler(solver.PriorityGoalRow state) {
        this.kind = 21;
        // Only delegate is set here, while toString for this kind reads target, which stays null
        // unless assigned later.
        this.delegate = state;
    }

    /**
     * Logging role: target is the fallback logger, and delegate is the reflected static method
     * looked up below or null.
     */
    public PlatformHandler(Class clazz, plugin.FallbackLogger logger) {
        this.kind = 22;
        this.target = logger;
        Method method = null;
        try {
            // Looks up a two-String method named "i" declared on clazz; any failure, including a
            // missing method or a security error, is swallowed so that logMessage can fall back.
            method = clazz.getDeclaredMethod("i", String.class, String.class);
        } catch (Throwable ignored) {
        }

        this.delegate = method;
    }

    /**
     * Serializer cache role: target computes a serializer for a class reference on a cache miss,
     * and delegate holds per-class entries that get() reuses.
     */
    public PlatformHandler(functions.Function compute) {
        this.kind = 9;
        this.target = compute;
        this.delegate = new cache.ClassCache();
    }

    /**
     * Use-case attach role: delegate maps use-case names to attach info in insertion order, and
     * target is the client name shown in debug logs.
     */
    public PlatformHandler(String clientName) {
        this.kind = 4;
        this.delegate = new LinkedHashMap();
        this.target = clientName;
    }

    /**
     * The options passed in become the bottom of the stack, so peek returns them until something
     * else is pushed.
     */
    public PlatformHandler(ILogger logger, StackItem options) {
        this.kind = 20;
        LinkedBlockingDeque deque = new LinkedBlockingDeque();
        this.target = deque;
        // A null logger throws before the deque gains its first element, so no half-built instance
        // escapes.
        Requires.nonNull(logger, "logger is required");
        this.delegate = logger;
        deque.push(options);
    }

    /**
     * Builds one surface combination per camera id, all sharing the profile helper in delegate;
     * target maps id to combination, and a repeated id overwrites the earlier entry.
     */
    public PlatformHandler(Context context, Object handler, LinkedHashSet camera) throws core.CameraUnavailableException {
        this.kind = 24;
        ProfileHelper profileHelper = new ProfileHelper();
        this.target = new HashMap();
        this.delegate = profileHelper;
        // Reuses the passed handler when it is already a camera manager; otherwise a new one is
        // created from the context on the main-thread handler.
        compat.CameraManagerCompat cameraManager = handler instanceof compat.CameraManagerCompat
            ? (compat.CameraManagerCompat) handler
            : compat.CameraManagerCompat.from(context, looper.MainThreadHandler.getInstance());
        Iterator iterator = camera.iterator();

        while (iterator.hasNext()) {
            String cameraId = (String) iterator.next();
            SupportedSurfaceCombination surfaceCombination = new SupportedSurfaceCombination(context, cameraId, cameraManager, (ProfileHelper) this.delegate);
            ((HashMap) this.target).put(cameraId, surfaceCombination);
        }
    }

    /**
     * Kind 15 pairs the instance manager with a profile helper for setPreferredResolution; any
     * other kind pairs it with a metering proxy built with code 5, as setCropRect expects.
     */
    public PlatformHandler(plugin.InstanceManager instanceManager, int kind) {
        this.kind = kind;
        switch (kind) {
        case 15:
            ProfileHelper profileHelper = new ProfileHelper();
            this.target = instanceManager;
            this.delegate = profileHelper;
            break;
        default:
            MeteringPointProxy proxy = new MeteringPointProxy(5);
            this.target = instanceManager;
            this.delegate = proxy;
        }
    }

    /**
     * Only the first two maps are kept; the live-data map argument is ignored.
     */
    public PlatformHandler(CameraInfoProvider camera2InfoImpl,
        HashMap cameraSelectorIdList, HashMap availableCamerasLiveData) {
        this.kind = 5;
        this.target = camera2InfoImpl;
        this.delegate = cameraSelectorIdList;
    }

    /**
     * Nullability role: target holds the per-parameter map, and delegate is a memoized function
     * that may return null, so absent results are cached as well.
     */
    public PlatformHandler(Map unknownStatusTypeParameters) {
        this.kind = 1;
        this.target = unknownStatusTypeParameters;
        this.delegate = new storage.StorageManager("Java nullability annotation states").createNullableMemoizedFunction(
            new reflect.KeyFunction(this, 1));
    }

    public PlatformHandler(dart.DartExecutor binaryMessenger) {
        this.kind = 10;
        // The call handler gets a reference to this instance, so incoming platform calls are
        // routed back into this object's role.
        callhandlers.PlatformCallHandler platformHandler = new callhandlers.PlatformCallHandler(this, 24);
        // Messages on this channel are encoded with the JSON method codec, so arguments arrive as
        // JSON values rather than standard-codec binary.
        channels.MethodChannel channel = new channels.MethodChannel(binaryMessenger, "flutter/platform", channels.JsonMethodCodec.INSTANCE);
        this.target = channel;
        channel.setMethodCallHandler(platformHandler);
    }

    public PlatformHandler(protobuf.ExtendableMessage proto) {
        this.kind = 8;
        protobuf.FieldSet extensions = proto.extensions;
        // Calling getClass forces a NullPointerException here if the message has no extension set,
        // before any iterator is made.
        extensions.getClass();
        // Seeds a cursor for writeUntil: target is the iterator, and delegate holds the entry
        // about to be written, or stays null when there are no extensions.
        Iterator iterator = ((SortedEntrySet) extensions.fields.entrySet()).iterator();
        this.target = iterator;
        if (iterator.hasNext()) {
            this.delegate = (Map.Entry) iterator.next();
        }
    }


    public ObjectWriter endArray() {
        try {
            ((io.sentry.vendor.gson.stream.JsonWriter) this.target).nullValue();
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the top of the deque without removing it; on an empty deque the result is null
     * instead of an exception.
     */
    public StackItem peek() {
        return (StackItem) ((LinkedBlockingDeque) this.target).peek();
    }

    @Override
    public ObjectWriter value(long value) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            // Any pending name set by name() is emitted before the number, and a long needs no
            // finiteness check because it cannot be NaN or infinite.
            writer.writeDeferredName();
            writer.beforeValue();
            writer.out.write(Long.toString(value));
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Prefers the attribute's default type with every argument replaced by a star projection; if
     * there is none, or the replacement yields null, it returns the lazily built error type held
     * in target.
     */
    public UnwrappedType resolveDefaultType(attributes.TypeAttributes attr) {
        SimpleType defaultType = attr.defaultType;
        UnwrappedType type;
        if (defaultType != null) {
            type = TypeUtils.replaceArgumentsWithStarProjections(defaultType);
            if (type != null) {
                return type;
            }
        }
        type = (errors.ErrorType) ((lazy.Lazy) this.target).getValue();
        return type;
    }

    /**
     * Builds a key from the parameter and attributes and looks it up in the memoized function, so
     * the same pair yields the cached result instead of recomputing the erasure.
     */
    public KotlinType getTypeWithAttributes(TypeParameterDescriptor typeParameter, attributes.TypeAttributes typeAttr) {
        jvm.Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        jvm.Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
        typesystem.ErasureKey erasureTypeAttributes = new typesystem.ErasureKey(typeParameter, typeAttr);
        return (KotlinType) ((storage.MemoizedFunction) this.delegate).invoke(erasureTypeAttributes);
    }
    /**
     * Reports failure through the success callback by filling the shared map with success false,
     * the fixed code "-1" and the exception message, which may be null; keys already in the map
     * from earlier calls remain.
     */
    public void replyError(Exception e) {
        HashMap map = (HashMap) this.target;

        map.put("success", Boolean.FALSE);
        map.put("errorCode", "-1");
        map.put("errorMessage", e.getMessage());
        ((results.ResultCallback) this.delegate).success(map);
    }
    /**
     * Erases a type parameter's bound into a set of types: a class bound keeps only the arguments
     * that the substitutor can map, a type-parameter bound recurses into that parameter's own
     * bounds, and any other bound adds nothing, leaving an empty set.
     */
    public builders.SetBuilder collectUpperBoundTypes(TypeSubstitutor substitutor, List upperBounds, attributes.TypeAttributes attr) {
        builders.SetBuilder types = new builders.SetBuilder();
        Iterator iterator = upperBounds.iterator();
        // only the first upper bound is examined
        if (iterator.hasNext()) {
            KotlinType type = (KotlinType) iterator.next();
            // The declaration of the bound's constructor decides the branch: class, type parameter
            // or neither.
            descriptors.ClassifierDescriptor declaration = type.getConstructor().getDeclarationDescriptor();
            if (declaration instanceof descriptors.ClassDescriptor) {
                Set erroneousTypeParameters = attr.visitedTypeParameters;
                UnwrappedType unwrapped = type.unwrap();
                UnwrappedType replaced;
                // A flexible type has separate lower and upper bounds, and each is rewritten with
                // the same argument rules before the two are joined again.
                if (unwrapped instanceof typesystem.FlexibleType) {
                    typesystem.FlexibleType flexibleType = (typesystem.FlexibleType) unwrapped;
                    SimpleType lower = flexibleType.lowerBound;
                    if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = lower.getConstructor().getParameters();
                        jvm.Intrinsics.checkNotNullExpressionValue(parameters, "constructor.parameters");
                        Iterable iterable = (Iterable) parameters;
                        ArrayList arguments = new ArrayList<>(collections.Iterables.collectionSizeOrDefault(iterable, 10));
                        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                            List typeArguments = type.getArguments();
                            TypeProjection argument = (TypeProjection) collections.Lists.getOrNull(parameter.getIndex(), typeArguments);
                            // A parameter already in the visited set of the attributes is treated
                            // as erroneous, so its argument is always replaced by a star
                            // projection.
                            int erroneous = erroneousTypeParameters != null && erroneousTypeParameters.contains(parameter) ? 1 : 0;
                            keepLower: {
                                // An argument survives only if it exists, is not erroneous and its
                                // type has an entry in the substitutor; for example List<T> keeps
                                // T when T is substituted and becomes List<*> when it is not.
                                if (argument != null && erroneous == 0) {
                                    TypeSubstitution substitution = substitutor.getSubstitution();
                                    KotlinType argumentType = argument.getType();
                                    jvm.Intrinsics.checkNotNullExpressionValue(argumentType, "argument.type");
                                    if (substitution.get(argumentType) != null) {
                                        break keepLower;
                                    }
                                }
                                // Reached both for missing or erroneous arguments and for
                                // arguments the substitution cannot map.
                                argument = new StarProjection(parameter);
                            }
                            arguments.add(argument);
                        }
                        // Rebuilds the lower bound with the new argument list; the replace call
                        // gets null for its third argument and mode flag 2.
                        lower = typesystem.TypeOps.replace(lower, arguments, null, 2);
                    }
                    SimpleType upper = flexibleType.upperBound;
                    if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = upper.getConstructor().getParameters();
                        jvm.Intrinsics.checkNotNullExpressionValue(parameters, "constructor.parameters");
                        Iterable iterable = (Iterable) parameters;
                        ArrayList arguments = new ArrayList<>(collections.Iterables.collectionSizeOrDefault(iterable, 10));
                        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                            List typeArguments = type.getArguments();
                            TypeProjection argument = (TypeProjection) collections.Lists.getOrNull(parameter.getIndex(), typeArguments);
                            int erroneous = erroneousTypeParameters != null && erroneousTypeParameters.contains(parameter) ? 1 : 0;
                            keepUpper: {
                                if (argument != null && erroneous == 0) {
                                    TypeSubstitution substitution = substitutor.getSubstitution();
                                    KotlinType argumentType = argument.getType();
                                    jvm.Intrinsics.checkNotNullExpressionValue(argumentType, "argument.type");
                                    if (substitution.get(argumentType) != null) {
                                        break keepUpper;
                                    }
                                }
                                argument = new StarProjection(parameter);
                            }
                            arguments.add(argument);
                        }
                        upper = typesystem.TypeOps.replace(upper, arguments, null, 2);
                    }
                    replaced = typesystem.TypeFactory.flexibleType(lower, upper);
                } else {
                    // Any unwrapped type that is neither flexible nor simple throws here, so every
                    // type kind must be handled explicitly.
                    if (!(unwrapped instanceof SimpleType)) {
                        throw new exceptions.NoBranchMatchedException(0);
                    }
                    SimpleType singleType = (SimpleType) unwrapped;
                    if (!singleType.getConstructor().getParameters().isEmpty() && singleType.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = singleType.getConstructor().getParameters();
                        jvm.Intrinsics.checkNotNullExpressionValue(parameters, "constructor.parameters");
                        Iterable iterable = (Iterable) parameters;
                        ArrayList arguments = new ArrayList<>(collections.Iterables.collectionSizeOrDefault(iterable, 10));
                        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                            List typeArguments = type.getArguments();
                            TypeProjection argument = (TypeProjection) collections.Lists.getOrNull(parameter.getIndex(), typeArguments);
                            int erroneous = erroneousTypeParameters != null && erroneousTypeParameters.contains(parameter) ? 1 : 0;
                            keepSingle: {
                                if (argument != null && erroneous == 0) {
                                    TypeSubstitution substitution = substitutor.getSubstitution();
                                    KotlinType argumentType = argument.getType();
                                    jvm.Intrinsics.checkNotNullExpressionValue(argumentType, "argument.type");
                                    if (substitution.get(argumentType) != null) {
                                        break keepSingle;
                                    }
                                }
                                argument = new StarProjection(parameter);
                            }
                            arguments.add(argument);
                        }
                        replaced = typesystem.TypeOps.replace(singleType, arguments, null, 2);
                    } else {
                        // A type whose constructor has no parameters, or no declaration, has no
                        // arguments to replace and is used unchanged.
                        replaced = singleType;
                    }
                }
                // The rewritten type keeps the enhancement of the original unwrapped type before
                // substitution with variance code 3, so nullability data carried by the original
                // is not lost.
                types.add(substitutor.safeSubstitute(3, typesystem.TypeOps.inheritEnhancement(replaced, unwrapped)));
            } else if (declaration instanceof TypeParameterDescriptor) {
                Set erroneousTypeParameters = attr.visitedTypeParameters;
                // If this parameter is already being visited, the attribute's default type is used
                // instead of recursing, which stops endless recursion through cyclic bounds such
                // as T : Comparable<T>.
                if (erroneousTypeParameters != null && erroneousTypeParameters.contains(declaration)) {
                    types.add(resolveDefaultType(attr));
                } else {
                    List bounds = ((TypeParameterDescriptor) declaration).getUpperBounds();
                    jvm.Intrinsics.checkNotNullExpressionValue(bounds, "declaration.upperBounds");
                    // Recurses with the same attributes into the bound parameter's own upper
                    // bounds and merges whatever set comes back.
                    types.addAll(collectUpperBoundTypes(substitutor, bounds, attr));
                }
            }
        }
        // An empty builder is returned as an empty set when the bound list was empty or the first
        // bound matched neither branch.
        return SetBuilders.build(types);
    }
    /**
     * Null is written as a JSON null; otherwise the number's string form is written as is, so
     * exotic Number types emit whatever their toString returns.
     */
    @Override
    public ObjectWriter value(Number value) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            if (value == null) {
                writer.nullValue();
            } else {
                writer.writeDeferredName();
                String string = value.toString();
                // The check compares the string form, so in strict mode a Float or Double that is
                // NaN or infinite is rejected, while lenient mode writes such tokens unquoted.
                if (!writer.lenient && (string.equals("-Infinity") || string.equals("Infinity") || string.equals("NaN"))) {
                    throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
                }

                writer.beforeValue();
                writer.out.append(string);
            }

            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Same finiteness rule as value(Number), but checked on the double itself; for example 1.0/0
     * throws unless the writer is lenient.
     */
    @Override
    public ObjectWriter value(double value) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            writer.writeDeferredName();
            if (!writer.lenient && (Double.isNaN(value) || Double.isInfinite(value))) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
            }

            writer.beforeValue();
            writer.out.append(Double.toString(value));
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Emits any pending name followed by the literal null, so a property whose value is null is
     * still written out.
     */
    @Override
    public ObjectWriter nullValue() {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            writer.writeDeferredName();
            writer.beforeValue();
            writer.out.append("null");
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * A null string becomes a JSON null rather than the text "null"; otherwise string() writes the
     * quoted, escaped form.
     */
    @Override
    public ObjectWriter value(String value) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            if (value == null) {
                writer.nullValue();
            } else {
                writer.writeDeferredName();
                writer.beforeValue();
                writer.string(value);
            }

            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * An unknown camera id counts as not enabled instead of throwing.
     */
    public boolean isUseCaseEnabled(String cameraId) {
        LinkedHashMap attachStates = (LinkedHashMap) this.delegate;
        if (!attachStates.containsKey(cameraId)) {
            return false;
        } else {
            return ((UseCaseAttachInfo) attachStates.get(cameraId)).attached;
        }
    }

    /**
     * Opens a JSON object, writing any pending name first, and pushes EMPTY_OBJECT so that
     * endObject can verify it closes an object.
     */
    @Override
    public ObjectWriter beginObject() {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            writer.writeDeferredName();
            writer.beforeValue();
            int size = writer.stackSize;
            int[] stack = writer.stack;
            // Doubles the nesting stack when full, so depth is limited by memory rather than by
            // the initial array size.
            if (size == stack.length) {
                writer.stack = Arrays.copyOf(stack, size * 2);
            }
            writer.stack[writer.stackSize++] = io.sentry.vendor.gson.stream.JsonWriter.EMPTY_OBJECT;
            writer.out.write('{');
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lenient mode turns off the finiteness checks in value(Number) and value(double).
     */
    @Override
    public void setLenient(boolean lenient) {
        io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
        writer.lenient = lenient;
    }
    /**
     * Only kind 2 acts on the result, completing the future in target with null; every other kind
     * ignores it.
     */
    @Override
    public void onResult(Object result) {
        switch (this.kind) {
        case 2:
            {
                Void value = (Void) result;
                Preconditions.checkState(null, ((completion.Completer) this.target).set(null));
                return;
            }
        default:
            {
                Void value = (Void) result;
                return;
            }
        }
    }

    /**
     * Kind 2 cancels the future in delegate when the failure is a cancellation and otherwise
     * completes target with null; the default branch clears a capture node's current request.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (this.kind) {
        case 2:
            if (t instanceof OperationCanceledException) {
                Preconditions.checkState(null, ((completion.CompleterFuture) this.delegate).cancel(false));
            } else {
                Preconditions.checkState(null, ((completion.Completer) this.target).set(null));
            }
            return;
        default:
            // Must run on the main thread because it mutates the capture node's request fields,
            // which are read on that thread.
            Threads.checkMainThread();
            common.CaptureNode captureNode = (common.CaptureNode) this.delegate;
            capture.ProcessingRequest currentRequest = captureNode.currentRequest;
            // Only the request this callback was created for is cleared, so a failure arriving
            // after a newer request has started leaves that newer request in place.
            if ((capture.ProcessingRequest) this.target == currentRequest) {
                CameraLogger.warn("CaptureNode", "request aborted, id=" + captureNode.currentRequest.requestId);
                NoMetadataImageReader imageReader = captureNode.imageReader;
                if (imageReader != null) {
                    imageReader.processingRequest = null;
                }

                captureNode.currentRequest = null;
            }
            return;
        }
    }
    /**
     * Hands the object to the serializer held in delegate, passing this writer so that nested
     * values stream through the same output.
     */
    @Override
    public ObjectWriter value(ILogger logger, Object value) {
        ((plugin.ObjectSerializer) this.delegate).serialize(this, logger, value);
        return this;
    }
    /**
     * Boxed variant: null is written as a JSON null, otherwise as the bare literal true or false.
     */
    @Override
    public ObjectWriter value(Boolean value) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            if (value == null) {
                writer.nullValue();
            } else {
                writer.writeDeferredName();
                writer.beforeValue();
                String text = value.booleanValue() ? "true" : "false";
                writer.out.write(text);
            }

            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Stores the name until the next value or object start writes it, which is why each value
     * method calls writeDeferredName first.
     */
    @Override
    public ObjectWriter name(String name) {
        io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
        if (name == null) {
            throw new NullPointerException("name == null");
        } else if (writer.deferredName != null) {
            throw new IllegalStateException();
        } else if (writer.stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        } else {
            writer.deferredName = name;
            return this;
        }
    }

    @Override
    public ObjectWriter value(boolean value) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            writer.writeDeferredName();
            writer.beforeValue();
            writer.out.write(value ? "true" : "false");
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes the innermost object with '}', accepting either the empty or the non-empty object
     * state and popping it from the nesting stack.
     */
    @Override
    public ObjectWriter endObject() {
        try {
            io.sentry.vendor.gson.stream.JsonWriter writer = (io.sentry.vendor.gson.stream.JsonWriter) this.target;
            writer.close(io.sentry.vendor.gson.stream.JsonWriter.EMPTY_OBJECT, io.sentry.vendor.gson.stream.JsonWriter.NONEMPTY_OBJECT, '}');
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Appends the suffix to the name's text to form the member signature and returns a visitor
     * bound to this instance for that member.
     */
    public MethodAnnotationVisitor createMemberName(names.Name name, String suffix) {
        jvm.Intrinsics.checkNotNullParameter(name, "name");
        String text = name.asString();
        jvm.Intrinsics.checkNotNullExpressionValue(text, "name.asString()");
        text = text.concat(suffix);
        signatures.MemberSignature signature = new signatures.MemberSignature(text);
        return new MethodAnnotationVisitor(this, signature);
    }

    /**
     * Writes extension fields in iteration order until the current entry is null or its field
     * number reaches end, so callers can interleave extensions with regular fields by calling it
     * with rising bounds; the cursor in delegate persists between calls.
     */
    public void writeUntil(int end, protobuf.CodedOutput output) {
        while (true) {
            Map.Entry entry = (Map.Entry) this.delegate;
            // Stopping at the first number at or above end relies on the entry set yielding
            // extensions in ascending field number.
            if (entry == null || ((protobuf.ExtensionDescriptor) entry.getKey()).number >= end) {
                return;
            }
            protobuf.ExtensionDescriptor descriptor = (protobuf.ExtensionDescriptor) ((Map.Entry) this.delegate).getKey();
            Object value = ((Map.Entry) this.delegate).getValue();
            protobuf.FieldSet empty = protobuf.FieldSet.EMPTY;
            FieldType type = descriptor.type;
            boolean repeated = descriptor.repeated;
            int number = descriptor.number;
            // A repeated field writes one tag per element; packed encoding is not used on this
            // path.
            if (repeated) {
                for (Object element : (List) value) {
                    if (type == FieldType.GROUP) {
                        protobuf.MessageLite message = (protobuf.MessageLite) element;
                        // Groups are framed by start-group wire type 3 and end-group wire type 4
                        // around the message body instead of a length prefix.
                        output.writeTag(number, 3);
                        message.writeTo(output);
                        output.writeTag(number, 4);
                        continue;
                    }
                    output.writeTag(number, type.wireType);
                    protobuf.FieldSet.writeElementNoTag(output, type, element);
                }
            } else if (type == FieldType.GROUP) {
                protobuf.MessageLite message = (protobuf.MessageLite) value;
                output.writeTag(number, 3);
                message.writeTo(output);
                output.writeTag(number, 4);
            } else {
                output.writeTag(number, type.wireType);
                protobuf.FieldSet.writeElementNoTag(output, type, value);
            }
            // Advances the cursor after each written field; when the iterator runs out, delegate
            // becomes null and the next check ends the loop and every later call.
            Iterator iterator = (Iterator) this.target;
            if (iterator.hasNext()) {
                this.delegate = (Map.Entry) iterator.next();
                continue;
            }
            this.delegate = null;
        }
    }
    /**
     * Decodes the raw bytes with the channel's codec and passes the value to the handler in target
     * along with a forwarder wrapping the reply.
     */
    @Override
    public void handleMessage(ByteBuffer message, dart.BinaryReply reply) {
        common.BasicMessageChannel handler = (common.BasicMessageChannel) this.delegate;

        try {
            ((channels.MessageHandler) this.target).onMessage(handler.codec.decodeMessage(message), new ReplyForwarder(this, reply));
        } catch (RuntimeException e) {
            // A runtime failure in decoding or handling is logged under the channel name and
            // answered with a null reply, so the sender still gets a response.
            Log.e("BasicMessageChannel#" + handler.name, "Failed to handle message", e);
            reply.reply(null);
        }

    }

    /**
     * Returns the serializer for a class, computing it once per class and caching it behind a soft
     * reference so that memory pressure can drop it and the next call rebuilds it.
     */
    @Override
    public serialization.Serializer get(classes.ClassReference type) {
        Object entry = ((cache.ClassCache) this.delegate).get(JvmClasses.javaClassOf(type));
        jvm.Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
        cache.CacheEntry cacheEntry = (cache.CacheEntry) entry;
        Object cached = cacheEntry.reference.get();
        // The unsynchronized read is the fast path; the second read inside the lock makes sure
        // only one thread builds and stores a serializer for a cleared or empty entry.
        if (cached == null) {
            synchronized (cacheEntry) {
                cached = cacheEntry.reference.get();
                if (cached == null) {
                    cached = new cache.CachedSerializer((serialization.Serializer) ((functions.Function) this.target).invoke(type));
                    cacheEntry.reference = new SoftReference<>(cached);
                }
            }
        }
        return ((cache.CachedSerializer) cached).serializer;
    }

    /**
     * Re-sends the bundle in delegate through the client in target when the completed task's
     * result bundle contains the given key, chaining a continuation on the direct executor;
     * otherwise returns the original task.
     */
    @Override
    public Object interceptRequest(tasks.Task request) {
        rpc.Rpc rpcClient = (rpc.Rpc) this.target;
        if (request.isSuccessful()) {
            BaseBundle bundle = (Bundle) request.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                request = rpcClient.sendRequest((Bundle) this.delegate)
                    .continueWithTask(rpc.RpcExecutors.DIRECT, rpc.RpcContinuation.INSTANCE);
            }
        }

        return request;
    }
    /**
     * Resolves a camera-info identifier to the identifier of its underlying Camera2 info object,
     * registering that object and announcing it over the message channel the first time it is
     * seen.
     */
    public Long getCameraInfoId(Long cameraSelectorId) {
        long identifier = cameraSelectorId;
        plugin.InstanceManager instanceManager = (plugin.InstanceManager) this.delegate;
        CameraInfoInternal cameraInfo = (CameraInfoInternal) instanceManager.getInstance(identifier);
        Objects.requireNonNull(cameraInfo);
        CameraInfoInternal implementation = ((CameraInfoInternal) cameraInfo).getImplementation();
        // Fails with an argument error when the camera info is not backed by the Camera2
        // implementation, since only that type carries the object being looked up.
        Preconditions.checkArgument("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof Camera2CameraInfoImpl);
        interop.Camera2CameraInfo camera2Info = ((Camera2CameraInfoImpl) implementation).camera2CameraInfo;
        replies.ReplyHandler replyHandler = new replies.ReplyHandler(13);
        // The create message is sent only for a new instance, so repeated calls for the same
        // camera return the same identifier without sending it again.
        if (!instanceManager.containsInstance(camera2Info)) {
            Long newIdentifier = instanceManager.addHostCreatedInstance(camera2Info);
            StandardCodec codec = new StandardCodec();
            channels.Messenger messenger = (channels.Messenger) this.target;
            // The new identifier is sent as a single-element list on the create channel using the
            // standard codec.
            common.BasicMessageChannel channel = new common.BasicMessageChannel(messenger, "dev.flutter.pigeon.Camera2CameraInfoFlutterApi.create", codec, null);
            List arguments = Collections.singletonList(newIdentifier);
            channel.send(new ArrayList<>(arguments), new adapters.ReplyAdapter(replyHandler, 23));
        }

        return instanceManager.getIdentifier(camera2Info);
    }

    /**
     * Collects the session config of every attached use case in insertion order into a validating
     * builder and logs their names with the client name from target.
     */
    public ValidatingBuilder getActiveUseCases() {
        ValidatingBuilder activeUseCases = new ValidatingBuilder();
        ArrayList names = new ArrayList();
        Iterator iterator = ((Set) ((LinkedHashMap) this.delegate).entrySet()).iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            UseCaseAttachInfo attachState = (UseCaseAttachInfo) entry.getValue();
            if (attachState.attached) {
                activeUseCases.add(attachState.sessionConfig);
                names.add((String) entry.getKey());
            }
        }

        CameraLogger.debug("UseCaseAttachState", "All use case: " + names + " for camera: " + (String) this.target);
        return activeUseCases;
    }

    /**
     * Replaces the attach info of an already known use case with the new configuration while
     * carrying over its attached and active flags; an unknown id is ignored, so a use case must be
     * registered before it can be updated.
     */
    public void updateUseCaseState(String cameraId, SessionConfig useCaseInfo, UseCaseConfig useCaseConfig, impl.StreamSpec cameraConfig, List exclusiveGroupIds) {
        LinkedHashMap attachStates = (LinkedHashMap) this.delegate;
        if (attachStates.containsKey(cameraId)) {
            UseCaseAttachInfo info = new UseCaseAttachInfo(useCaseInfo, useCaseConfig, cameraConfig, exclusiveGroupIds);
            UseCaseAttachInfo attachState = (UseCaseAttachInfo) attachStates.get(cameraId);
            info.attached = attachState.attached;
            info.active = attachState.active;
            attachStates.put(cameraId, info);
        }

    }
    /**
     * Logs through the reflected static method with a fixed tag, falling back to the logger in
     * target when the method was not found or throws for any reason.
     */
    @Override
    public void logMessage(String message) {
        jvm.Intrinsics.checkNotNullParameter(message, "message");
        plugin.FallbackLogger fallback = (plugin.FallbackLogger) this.target;
        Method method = (Method) this.delegate;
        if (method == null) {
            fallback.logMessage(message);
            return;
        }

        try {
            method.invoke(null, "Ktor Client", message);
        } catch (Throwable e) {
            fallback.logMessage(message);
        }

    }

    /**
     * Routes a capture outcome through the sequential executor: code 0 delivers the value as a
     * result, and any other code delivers the code as an error, keeping outcomes in submission
     * order.
     */
    public void onCaptureResult(outcome.Outcome result) {
        int code = result.code;
        SequentialExecutor executor = (SequentialExecutor) this.delegate;
        tasks.TaskSource source = (tasks.TaskSource) this.target;
        if (code == 0) {
            executor.execute(new futures.ResultRunnable(source, 23, result.value));
        } else {
            executor.execute(new jobs.ErrorRunnable(source, code));
        }

    }
    /**
     * Registers a resolution strategy under the camera selector id.
     */
    public void setPreferredResolution(Long cameraSelectorId, ResolutionInfo bound, Long fallbackRule) {
        resolution.ResolutionStrategy strategy;
        // With no bound and no fallback rule the strategy is the highest available resolution.
        if (bound == null && fallbackRule == null) {
            strategy = resolution.ResolutionStrategy.HIGHEST_AVAILABLE;
        } else {
            // A fallback rule without a bound is rejected, because a strategy needs a bound size
            // to fall back from.
            if (bound == null) {
                throw new IllegalArgumentException("A bound size must be specified if a non-null fallback rule is specified to create a valid ResolutionStrategy.");
            }

            // For example width 640 and height 480 give a bound size of 640x480, passed on with
            // the rule's int value.
            Size boundSize = new Size(bound.width.intValue(), bound.height.intValue());
            ((ProfileHelper) this.delegate).getClass();
            strategy = new resolution.ResolutionStrategy(boundSize, fallbackRule.intValue());
        }

        ((plugin.InstanceManager) this.target).addDartCreatedInstance(cameraSelectorId, strategy);
    }

    /**
     * Builds a metering point for the given camera from x and y on the current display and
     * registers it under identifier.
     */
    public void setCropRect(Long identifier, Double x, Double y, Double size, Long cameraInfoId) {
        long cameraInfoKey = cameraInfoId;
        plugin.InstanceManager instanceManager = (plugin.InstanceManager) this.target;
        Object instance = instanceManager.getInstance(cameraInfoKey);
        Objects.requireNonNull(instance);
        CameraInfoInternal cameraInfo = (CameraInfoInternal) instance;
        int sdkVersion = Build.VERSION.SDK_INT;
        MeteringPointProxy proxy = (MeteringPointProxy) this.delegate;
        // Activities expose getDisplay only from API level 30; older levels read the default
        // display from the window manager service.
        Display display = sdkVersion >= 30 ? ((embedding.HostActivity) proxy.activity).getDisplay()
                : ((WindowManager) ((embedding.HostActivity) proxy.activity).getSystemService("window")).getDefaultDisplay();

        MeteringPointFactory pointFactory = new MeteringPointFactory(display, 2, cameraInfo);
        // A null size falls back to 0.15 as the point size.
        MeteringPoint point = size == null ? pointFactory.createPoint(x.floatValue(), y.floatValue(), 0.15F)
                : pointFactory.createPoint(x.floatValue(), y.floatValue(), size.floatValue());

        instanceManager.addDartCreatedInstance(identifier, point);

    }

    /**
     * Kind 21 prints the first nine goal strength entries of the variable in target followed by
     * the variable; if target is null the entries are skipped and the output is "[ ] null".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                {
                    solver.SolverVariable variable = (solver.SolverVariable) this.target;
                    String str = "[ ";
                    if (variable != null) {
                        for (int i = 0; i < 9; i++) {
                            str = metering.StringBuilders.of(str).append(((solver.SolverVariable) this.target).goalStrengthVector[i]).append(" ").toString();
                        }
                    }

                    return shared.Helpers.concatBuilder(str, "] ").append((solver.SolverVariable) this.target).toString();
                }
            default:
                return super.toString();
        }
    }
    /**
     * Returns a read-only snapshot of attached session configs in insertion order; later attach
     * changes do not affect a list already returned.
     */
    public Collection getUseCases() {
        ArrayList useCases = new ArrayList();
        Iterator iterator = ((Set) ((LinkedHashMap) this.delegate).entrySet()).iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((UseCaseAttachInfo) entry.getValue()).attached) {
                useCases.add(((UseCaseAttachInfo) entry.getValue()).sessionConfig);
            }
        }

        return Collections.unmodifiableCollection(useCases);
    }

    /**
     * Same walk as getUseCases but collects each attached use case's config instead of its session
     * config.
     */
    public Collection getUseCaseConfigs() {
        ArrayList useCaseConfigs = new ArrayList();
        Iterator iterator = ((Set) ((LinkedHashMap) this.delegate).entrySet()).iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((UseCaseAttachInfo) entry.getValue()).attached) {
                useCaseConfigs.add(((UseCaseAttachInfo) entry.getValue()).useCaseConfig);
            }
        }

        return Collections.unmodifiableCollection(useCaseConfigs);
    }

    /**
     * Maps a JSON array of orientation names to one orientation code by OR-ing a bit per entry and
     * then choosing by the combined bits and the first entry's bit; an unknown name throws
     * NoSuchFieldException.
     */
    public static int parseDeviceOrientations(PlatformHandler handler, JSONArray encodedOrientations) {
        try {
            int requestedOrientation = 0;
            int index = 0;
            // allowedFlags accumulates one bit per entry; firstFlags captures the first entry's
            // bit and stays fixed, since it is set only while it is still zero.
            int allowedFlags = 0;
            int firstFlags = 0;
            nextOrientation:
            while (index < encodedOrientations.length()) {
                String deviceOrientationString = encodedOrientations.getString(index);
                // Each array entry is checked against the four encoded names; a match adds its bit
                // and moves on to the next entry, and no match falls through to the throw.
                for (int orientation : EnumSupport.values(4)) {
                    String name;
                    if (orientation != 1) {
                        if (orientation != 2) {
                            if (orientation != 3) {
                                if (orientation != 4) {
                                    throw null;
                                }
                                name = "DeviceOrientation.landscapeRight";
                            } else {
                                name = "DeviceOrientation.landscapeLeft";
                            }
                        } else {
                            name = "DeviceOrientation.portraitDown";
                        }
                    } else {
                        name = "DeviceOrientation.portraitUp";
                    }
                    if (name.equals(deviceOrientationString)) {
                        int ordinal = EnumSupport.ordinal(orientation);
                        // Ordinal 0 sets bit 1, ordinal 1 sets bit 4, ordinal 2 sets bit 2 and
                        // ordinal 3 sets bit 8; duplicate entries set the same bit again and
                        // change nothing.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        allowedFlags |= 8;
                                    }
                                } else {
                                    allowedFlags |= 2;
                                }
                            } else {
                                allowedFlags |= 4;
                            }
                        } else {
                            allowedFlags |= 1;
                        }
                        if (firstFlags == 0) {
                            firstFlags = allowedFlags;
                        }
                        index++;
                        continue nextOrientation;
                    }
                }
                throw new NoSuchFieldException(EnumSupport.concat("No such DeviceOrientation: ", deviceOrientationString));
            }
            // An empty array leaves the flags at zero and yields -1.
            if (allowedFlags != 0) {
                // Single bits and some fixed sets map directly, for example 2 gives 0, 4 gives 9,
                // 8 gives 8, 5 gives 12, 10 gives 11, 11 gives 2, 15 gives 13, and 1 or any
                // unlisted value gives 1.
                switch (allowedFlags) {
                    case 2:
                        return requestedOrientation;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // Mixed sets follow the first entry: for example ordinal 2 then ordinal 0
                        // gives flags 3 with first bit 2 and returns 0, while ordinal 0 then
                        // ordinal 2 gives first bit 1 and returns 1.
                        if (firstFlags != 2) {
                            if (firstFlags != 4) {
                                if (firstFlags != 8) {
                                    return 1;
                                }
                                return 8;
                            }
                            break;
                        }
                        return requestedOrientation;
                    case 4:
                        break;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        return 1;
                }
                // Reached from flags 4, or from a mixed set whose first entry set bit 4.
                requestedOrientation = 9;
            } else {
                requestedOrientation = -1;
            }
            return requestedOrientation;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts encoded overlay names to overlays in array order; duplicates are kept, a matched
     * name with an ordinal other than 0 or 1 adds nothing, and an unknown name throws
     * NoSuchFieldException.
     */
    public static ArrayList parseSystemUiOverlays(PlatformHandler handler, JSONArray encodedOverlays)
        throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList<>();
        int index = 0;
        nextOverlay:
        while (index < encodedOverlays.length()) {
            String overlayString = encodedOverlays.getString(index);
            for (platform.SystemUiOverlay overlay : platform.SystemUiOverlay.values()) {
                if (overlay.encodedName.equals(overlayString)) {
                    // Ordinal 0 maps to top overlays and ordinal 1 to bottom overlays.
                    int ordinal = overlay.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            overlays.add(platform.SystemUiOverlay.BOTTOM_OVERLAYS);
                        }
                    } else {
                        overlays.add(platform.SystemUiOverlay.TOP_OVERLAYS);
                    }
                    index++;
                    continue nextOverlay;
                }
            }
            throw new NoSuchFieldException(EnumSupport.concat("No such SystemUiOverlay: ", overlayString));
        }

        return overlays;
    }

    /**
     * Returns the mode code for the first encoded name equal to encodedMode; an unknown name
     * throws NoSuchFieldException through sneakyThrow.
     */
    public static int parseSystemUiMode(PlatformHandler handler, String encodedMode) {
        try {
            // A matched mode whose ordinal is not 0, 1 or 2 keeps this starting value of 4.
            int systemUiMode = 4;
            for (int mode : EnumSupport.values(4)) {
                String name;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            if (mode != 4) {
                                throw null;
                            }
                            name = "SystemUiMode.edgeToEdge";
                        } else {
                            name = "SystemUiMode.immersiveSticky";
                        }
                    } else {
                        name = "SystemUiMode.immersive";
                    }
                } else {
                    name = "SystemUiMode.leanBack";
                }
                if (name.equals(encodedMode)) {
                    // Ordinal 0 gives 1, ordinal 1 gives 2 and ordinal 2 gives 3.
                    int ordinal = EnumSupport.ordinal(mode);
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                systemUiMode = 3;
                            }
                        } else {
                            systemUiMode = 2;
                        }
                    } else {
                        systemUiMode = 1;
                    }
                    return systemUiMode;
                }
            }
            throw new NoSuchFieldException(EnumSupport.concat("No such SystemUiMode: ", encodedMode));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads each optional system bar field; isNull is true both for a missing key and for an
     * explicit JSON null, so either leaves a color or contrast flag null and an icon brightness 0.
     */
    public static platform.SystemChromeStyle parseSystemBarStyle(PlatformHandler handler, JSONObject json)
        throws JSONException {
        // A present value of the wrong type, such as a string for a color, throws JSONException
        // out of this method.
        Integer statusBarColor = !json.isNull("statusBarColor") ? Integer.valueOf(json.getInt("statusBarColor")) : null;
        int statusBarIconBrightness = !json.isNull("statusBarIconBrightness")
                ? shared.Helpers.parseBrightness(json.getString("statusBarIconBrightness")) : 0;
        Boolean systemStatusBarContrastEnforced = !json.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(json.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer systemNavigationBarColor = !json.isNull("systemNavigationBarColor")
                ? Integer.valueOf(json.getInt("systemNavigationBarColor")) : null;
        int systemNavigationBarIconBrightness = !json.isNull("systemNavigationBarIconBrightness")
                ? shared.Helpers.parseBrightness(json.getString("systemNavigationBarIconBrightness")) : 0;
        Integer systemNavigationBarDividerColor = !json.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(json.getInt("systemNavigationBarDividerColor")) : null;
        Boolean systemNavigationBarContrastEnforced = !json.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(json.getBoolean("systemNavigationBarContrastEnforced")) : null;

        return new platform.SystemChromeStyle(statusBarColor, statusBarIconBrightness, systemStatusBarContrastEnforced,
            systemNavigationBarColor, systemNavigationBarIconBrightness, systemNavigationBarDividerColor,
            systemNavigationBarContrastEnforced);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception passes the compiler without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e) and
        // satisfy definite-return rules even though the method never returns.
        throw (T) thrown;
    }

}
