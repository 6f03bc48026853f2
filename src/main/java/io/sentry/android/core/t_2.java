package io.sentry.android.core;

import cameracore.Event;
import cameracore.EventReceiver;
import cameracore.UseCaseState;

import concurrent.FutureAdapter;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.view.Choreographer;
import android.view.Surface;

import callbacks.MultiCallback;

import camera.CameraController;
import camera.CameraImpl;
import camera.CaptureResultListener;

import capture.CaptureListenerSet;

import checks.NullChecks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import components.DeferredProvider;
import components.ProviderSet;

import events.ForwardingHandler;

import executors.SerialTaskExecutor;

import fonts.TypefaceCallback;

import futures.CompletableResult;
import futures.ResultCompleter;

import futureutils.FuturePropagation;

import handlers.ProviderHandler;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import lazy.LazyValue;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import payloads.Payload;

import providers.ValueSource;

import receivers.PayloadReceiver;

import resolvers.UpdateResolver;

import tasks.PendingTask;

import threading.TaskFuture;
import threading.ThreadSettings;

import camera.SessionUseCase;

/**
 * Runs one of many small tasks chosen by T. U is the target and V the argument, and their casts
 * depend on T, so a kind paired with objects of other types fails with ClassCastException only
 * when run() is called. Any T not listed falls to the default branch.
 */
public final class t_2  implements Runnable{
    // Selects which task run() performs.
    public final int T;
    public final Object U;
    public final Object V;
    /**
     * Parameter order is target, kind, argument, which differs from the field order T, U, V.
     */
    public t_2(Object target, int kind, Object argument) {
        this.T = kind;
        this.U = target;
        this.V = argument;
    }


    /**
     * The flag check and the call both happen while holding Y's monitor, so concurrent runs of
     * this task are serialized.
     */
    private final void a() {
        SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.U;
        SentryOptions options = (SentryOptions) this.V;
        synchronized (systemEventsBreadcrumbsIntegration.Y) {
            if (!systemEventsBreadcrumbsIntegration.X) {
                systemEventsBreadcrumbsIntegration.a((SentryAndroidOptions) options);
            }
        }
    }

    private final void b() {
        DeferredProvider deferredProvider = (DeferredProvider) this.U;
        ValueSource valueSource = (ValueSource) this.V;
        if (deferredProvider.delegate != DeferredProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler listener = null;
        synchronized (deferredProvider) {
            ProviderHandler pending = deferredProvider.pendingHandler;
            deferredProvider.pendingHandler = null;
            deferredProvider.delegate = valueSource;
            listener = pending;
        }
        if (listener != null) {
            listener.handle(valueSource);
        }
    }

    /**
     * If values has not been built yet, the source is queued unresolved. Otherwise it is resolved
     * now and its value added. Both paths hold the set's lock, so no source can slip in between
     * the null check and the add.
     */
    private final void c() {
        ProviderSet providerSet = (ProviderSet) this.U;
        ValueSource valueSource = (ValueSource) this.V;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(valueSource);
            } else {
                Object value = valueSource.get();
                providerSet.values.add(value);
            }
        }
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        switch (this.T) {

            // The flag check and the setup call share one lock, as in a().
            case 0 -> {
                io.sentry.android.core.AnrIntegration anrIntegration = ((AnrIntegration) this.U);
                SentryAndroidOptions options2 = (SentryAndroidOptions) this.V;
                synchronized (anrIntegration.V) {
                    if (!anrIntegration.U) {
                        anrIntegration.a(options2);
                    }
                }
            }

            case 1 -> a();

            // Choreographer.getInstance() throws on a thread without a Looper. The failure is
            // logged and c0 is left unchanged.
            case 2 -> {
                io.sentry.android.core.internal.util.l_2 collector = (io.sentry.android.core.internal.util.l_2) this.U;
                collector.getClass();
                try {
                    collector.c0 = Choreographer.getInstance();
                } catch (Throwable th2) {
                    V_2 logger = (V_2) this.V;
                    logger.k0(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", th2);
                }
            }

            case 3 -> {
                io.sentry.android.replay.x_2 recorder = (io.sentry.android.replay.x_2) this.U;
                NullChecks.checkParameterNotNull(recorder, "this$0");
                io.sentry.android.replay.viewhierarchy.e_2 rootNode = (io.sentry.android.replay.viewhierarchy.e_2) this.V;
                // The lazy matrix is applied before the tree is walked, so every node draws with
                // the same transform into b0.
                Canvas canvas = new Canvas(bitmap = recorder.b0);
                canvas.setMatrix((Matrix) ((LazyValue) recorder.d0).getValue());
                rootNode.c(new MultiCallback(recorder, 8, canvas));
                // The two flags change only after the drawn bitmap has been handed to X.n.
                recorder.X.n(bitmap);
                recorder.g0.set(true);
                recorder.e0.set(false);
            }

            // A task failure is logged, not rethrown, so it never escapes to the thread running
            // this. A null options shows up only if the task throws.
            case 4 -> {
                androidx.lifecycle.H_2 task = (androidx.lifecycle.H_2) this.U;
                SentryOptions options = (SentryOptions) this.V;
                try {
                    task.run();
                } catch (Throwable th3) {
                    options.getLogger().k0(SentryLevel.ERROR, "Failed to execute task " + "WindowRecorder.capture", th3);
                }
            }

            case 5 -> {
                androidx.lifecycle.H_2 task = (androidx.lifecycle.H_2) this.U;
                SentryOptions options = (SentryOptions) this.V;
                // Unlike case 4, a null options fails here before the task runs.
                NullChecks.checkParameterNotNull(options, "$options");
                try {
                    task.run();
                } catch (Throwable th4) {
                    options.getLogger().k0(SentryLevel.ERROR, "Failed to execute task " + "ReplayIntegration.finalize_previous_replay", th4);
                }
            }

            case 6 -> ((io.sentry.cache.f_2) this.U).m((io.sentry.protocol.t_2) this.V, "replay.json");

            // A null user deletes the stored file instead of writing a null value.
            case 7 -> {
                io.sentry.cache.f_2 scopeObserver = (io.sentry.cache.f_2) this.U;
                io.sentry.protocol.E_2 user = (io.sentry.protocol.E_2) this.V;
                if (user == null) {
                    scopeObserver.h("user.json");
                } else {
                    scopeObserver.m(user, "user.json");
                }
            }

            // Only IOException is logged. Any other exception from the queue propagates.
            case 8 -> {
                io.sentry.d_2 breadcrumb = (io.sentry.d_2) this.V;
                io.sentry.cache.f_2 scopeObserver = (io.sentry.cache.f_2) this.U;
                scopeObserver.getClass();
                try {
                    io.sentry.cache.tape.d_2 queue = (io.sentry.cache.tape.d_2) scopeObserver.b.a();
                    queue.e(breadcrumb);
                } catch (IOException e) {
                    scopeObserver.a.getLogger().k0(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                }
            }

            case 9 -> ((io.sentry.cache.f_2) this.U).m((io.sentry.protocol.c_2) this.V, "contexts.json");

            // A null name deletes transaction.json rather than writing it.
            case 10 -> {
                io.sentry.cache.f_2 scopeObserver = (io.sentry.cache.f_2) this.U;
                String str = (String) this.V;
                if (str == null) {
                    scopeObserver.h("transaction.json");
                } else {
                    scopeObserver.m(str, "transaction.json");
                }
            }

            case 11 -> {
                Runnable runnable = (Runnable) this.V;
                io.sentry.cache.f_2 scopeObserver = (io.sentry.cache.f_2) this.U;
                scopeObserver.getClass();
                try {
                    runnable.run();
                } catch (Throwable th5) {
                    scopeObserver.a.getLogger().k0(SentryLevel.ERROR, "Serialization task failed", th5);
                }
            }

            // The finally block signals completion even when the runnable throws, so the executor
            // can move on. The exception still propagates.
            case 12 -> {
                Runnable runnable2 = (Runnable) this.V;
                SerialTaskExecutor executor = (SerialTaskExecutor) this.U;
                executor.getClass();
                try {
                    runnable2.run();
                } finally {
                    executor.onTaskDone();
                }
            }

            case 13 -> b();

            case 14 -> c();

            // Priority and StrictMode policy are set on the current thread before the wrapped
            // runnable runs, and they are not restored afterwards. A null policy leaves the
            // current one in place.
            case 15 -> {
                ThreadSettings settings = (ThreadSettings) this.U;
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.V).run();
            }

            // Only an Exception reaches fail(). An Error escapes, and the result is never
            // completed.
            case 16 -> {
                Callable callable = (Callable) this.U;
                CompletableResult result = (TaskFuture) ((PendingTask) this.V).future;
                try {
                    Object value = callable.call();
                    result.complete(value);
                } catch (Exception e2) {
                    result.fail(e2);
                }
            }

            case 17 -> {
                int i2 = JobInfoSchedulerService.T;
                ((JobInfoSchedulerService) this.U).jobFinished((JobParameters) this.V, false);
            }

            case 18 -> ((ForwardingHandler) ((ForwardingHandler) this.U).delegate).handle(this.V);

            case 19 -> ExternalParser.b((Process) this.U, (InputStream) this.V);

            case 20 -> AsyncProcessor.a((AsyncProcessor) this.U, (TotalCounter) this.V);

            case 21 -> ((TypefaceCallback) this.U).onTypefaceLoaded((Typeface) this.V);

            case 22 -> ((PayloadReceiver) this.U).receive((Payload) this.V);

            case 23 -> ExternalEmbedder.a((InputStream) this.U, (OutputStream) this.V);

            // A fresh update id is taken before the resolver is built, so the resolver is tied to
            // this request.
            case 24 -> {
                CameraController controller = (CameraController) this.U;
                long updateId = controller.nextUpdateId();
                FuturePropagation.propagate(FutureAdapter.toFuture(new UpdateResolver(controller, updateId)), (ResultCompleter) this.V);
            }

            // Listeners that return true are collected and removed after the loop. Removing them
            // inside the for-each would throw ConcurrentModificationException.
            case 25 -> {
                CaptureListenerSet listenerSet = (CaptureListenerSet) this.U;
                HashSet completed = new HashSet();
                HashSet listeners = (HashSet) listenerSet.listeners;
                for (CaptureResultListener listener : (HashSet<CaptureResultListener>) listeners) {
                    if (listener.onCaptureResult((TotalCaptureResult) this.V)) {
                        completed.add(listener);
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed);
                }
            }

            case 26 -> {
                ((Surface) this.U).release();
                ((SurfaceTexture) this.V).release();
            }

            case 27 -> {
                CameraImpl cameraImpl = (CameraImpl) this.U;
                SessionUseCase sessionUseCase = cameraImpl.sessionUseCase;
                ResultCompleter completer = (ResultCompleter) this.V;
                // With no session use case the answer is false, and isAttached() is not consulted.
                if (sessionUseCase == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    completer.set(cameraImpl.attachState.isAttached(CameraImpl.idOf(sessionUseCase)));
                }
            }

            // The state is marked inactive. The entry is removed only if it is also not attached,
            // and an unknown id is skipped. The session is refreshed in every case.
            case 28 -> {
                CameraImpl cameraImpl = (CameraImpl) this.U;
                cameraImpl.getClass();
                String str2 = (String) this.V;
                cameraImpl.debugLog("Use case " + str2 + " INACTIVE", null);
                LinkedHashMap linkedHashMap = (LinkedHashMap) cameraImpl.attachState.useCaseStates;
                if (linkedHashMap.containsKey(str2)) {
                    UseCaseState state = (UseCaseState) linkedHashMap.get(str2);
                    state.active = false;
                    if (!state.attached) {
                        linkedHashMap.remove(str2);
                    }
                }
                cameraImpl.refreshSession();
            }

            default -> {
                Event event = (Event) this.V;
                ((EventReceiver) this.U).receive(event);
            }
        }
    }
}
