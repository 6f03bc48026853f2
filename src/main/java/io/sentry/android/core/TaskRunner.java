/*
 * Pairs a kind code with two untyped objects, so one Runnable class can carry many small deferred
 * jobs: installing integrations, taking a Choreographer, drawing a replay screenshot, persisting
 * scope values, stepping a serial executor, supplying deferred providers, completing futures, and
 * reporting camera results and state. Callers choose the kind and must pass target and argument of
 * the types that branch casts to. SerialTaskExecutor, for one, wraps every command as kind 12 with
 * itself as target. Nothing is checked at construction; run() reads the three final fields and
 * dispatches on kind.
 */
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

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import payloads.Payload;

import providers.ValueSource;

import receivers.PayloadReceiver;

import resolvers.UpdateResolver;

import tasks.PendingTask;

import threading.ThreadSettings;

import camera.SessionUseCase;

/**
 * Runs one of many small tasks chosen by kind. The casts of target and argument depend on kind,
 * so a kind paired with objects of other types fails with ClassCastException only when run() is
 * called. Any kind not listed falls to the default branch.
 */
public final class TaskRunner implements Runnable{
    // Selects which task run() performs.
    public final int kind;
    /**
     * The object acted on. Its required type depends on kind; for example, kind 12 needs a
     * SerialTaskExecutor and kind 28 a CameraImpl.
     */
    public final Object target;
    /**
     * The second input. Kinds 7 and 10 treat a null here as a request to delete the file, while
     * other kinds call through it or pass it on unchecked.
     */
    public final Object argument;
    /**
     * Parameter order is target, kind, argument, which differs from the field order kind, target,
     * argument.
     */
    public TaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    /**
     * The flag check and the call both happen while holding the start lock, so concurrent runs
     * of this task are serialized.
     */
    private final void installSystemEventsBreadcrumbs() {
        SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.target;
        SentryOptions options = (SentryOptions) this.argument;
        synchronized (systemEventsBreadcrumbsIntegration.startLock) {
            if (!systemEventsBreadcrumbsIntegration.isClosed) {
                // options is cast to SentryAndroidOptions only inside the lock and only when the
                // integration is open. A plain SentryOptions therefore raises ClassCastException
                // only on an open integration.
                systemEventsBreadcrumbsIntegration.install((SentryAndroidOptions) options);
            }
        }
    }

    private final void provide() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ValueSource valueSource = (ValueSource) this.argument;
        // delegate starts as DeferredProvider.UNSET, and any other value means a provider was
        // already supplied. A second kind-13 run on the same target therefore throws.
        if (deferredProvider.delegate != DeferredProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler listener;
        // pendingHandler is read and cleared in the same monitor block that sets delegate. Anyone
        // else holding this monitor sees either all three changes or none.
        synchronized (deferredProvider) {
            listener = deferredProvider.pendingHandler;
            deferredProvider.pendingHandler = null;
            deferredProvider.delegate = valueSource;
        }
        // The handler runs after the monitor is released, so it can call back into the provider
        // without holding its lock. Because the field was cleared first, this path calls the
        // handler at most once.
        if (listener != null) {
            listener.handle(valueSource);
        }
    }

    /**
     * If values has not been built yet, the source is queued unresolved. Otherwise it is resolved
     * now and its value added. Both paths hold the set's lock, so no source can slip in between
     * the null check and the add.
     */
    private final void addProvider() {
        ProviderSet providerSet = (ProviderSet) this.target;
        ValueSource valueSource = (ValueSource) this.argument;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(valueSource);
            } else {
                // get() runs while the set's monitor is held, so a slow source holds up every
                // other add on the same set.
                Object value = valueSource.get();
                providerSet.values.add(value);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {

            // The flag check and the setup call share one lock, as in installSystemEventsBreadcrumbs().
            case 0 -> {
                AnrIntegration anrIntegration = (AnrIntegration) this.target;
                SentryAndroidOptions options = (SentryAndroidOptions) this.argument;
                synchronized (anrIntegration.startLock) {
                    if (!anrIntegration.isClosed) {
                        // install keeps the first options it received, so repeating kind 0 on an
                        // open integration does not replace them.
                        anrIntegration.install(options);
                    }
                }
            }

            case 1 -> installSystemEventsBreadcrumbs();

            // Choreographer.getInstance() throws on a thread without a Looper. The failure is
            // logged and the collector's Choreographer is left unchanged.
            case 2 -> {
                io.sentry.android.core.internal.util.SentryFrameMetricsCollector collector = (io.sentry.android.core.internal.util.SentryFrameMetricsCollector) this.target;
                // getClass() throws NullPointerException on a null collector. That failure happens
                // before the try block and is not logged.
                collector.getClass();
                try {
                    collector.choreographer = Choreographer.getInstance();
                } catch (Throwable e) {
                    // The argument is cast to AndroidLogger only after getInstance() fails. A
                    // wrong argument type therefore shows up only then, as a ClassCastException
                    // thrown out of the catch block.
                    AndroidLogger logger = (AndroidLogger) this.argument;
                    logger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", e);
                }
            }

            case 3 -> {
                io.sentry.android.replay.ScreenshotRecorder recorder = (io.sentry.android.replay.ScreenshotRecorder) this.target;
                NullChecks.checkParameterNotNull(recorder, "this$0");
                io.sentry.android.replay.viewhierarchy.ViewHierarchyNode rootNode = (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode) this.argument;
                // The lazy matrix is applied before the tree is walked, so every node draws with
                // the same transform into the screenshot.
                Bitmap bitmap = recorder.screenshot;
                // The Canvas draws straight into the recorder's single screenshot bitmap, so each
                // capture overwrites the previous pixels.
                Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix((Matrix) recorder.prescaledMatrix.getValue());
                // The MultiCallback of kind 8 gets the recorder and this canvas. Which subtrees
                // are visited depends on what it answers for each node.
                rootNode.traverse(new MultiCallback(recorder, 8, canvas));
                // The two flags change only after the drawn bitmap has been handed to the callback.
                recorder.screenshotRecorderCallback.onScreenshotRecorded(bitmap);
                // If the callback throws, neither flag changes and the exception leaves run().
                recorder.lastCaptureSuccessful.set(true);
                recorder.contentChanged.set(false);
            }

            // A task failure is logged, not rethrown, so it never escapes to the thread running
            // this. A null options shows up only if the task throws.
            case 4 -> {
                androidx.lifecycle.ReplayTask task = (androidx.lifecycle.ReplayTask) this.target;
                SentryOptions options = (SentryOptions) this.argument;
                try {
                    task.run();
                } catch (Throwable e) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task WindowRecorder.capture", e);
                }
            }

            case 5 -> {
                androidx.lifecycle.ReplayTask task = (androidx.lifecycle.ReplayTask) this.target;
                SentryOptions options = (SentryOptions) this.argument;
                // Unlike case 4, a null options fails here before the task runs.
                NullChecks.checkParameterNotNull(options, "$options");
                try {
                    task.run();
                } catch (Throwable e) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", e);
                }
            }

            // store writes the id as JSON to replay.json in the scope folder, replacing any
            // earlier file. A write failure is logged inside store.
            case 6 -> ((io.sentry.cache.PersistingScopeObserver) this.target).store((io.sentry.protocol.SentryId) this.argument, "replay.json");

            // A null user deletes the stored file instead of writing a null value.
            case 7 -> {
                io.sentry.cache.PersistingScopeObserver scopeObserver = (io.sentry.cache.PersistingScopeObserver) this.target;
                io.sentry.protocol.User user = (io.sentry.protocol.User) this.argument;
                if (user == null) {
                    scopeObserver.delete("user.json");
                } else {
                    scopeObserver.store(user, "user.json");
                }
            }

            // Only IOException is logged. Any other exception from the queue propagates.
            case 8 -> {
                io.sentry.Breadcrumb breadcrumb = (io.sentry.Breadcrumb) this.argument;
                io.sentry.cache.PersistingScopeObserver scopeObserver = (io.sentry.cache.PersistingScopeObserver) this.target;
                try {
                    // The queue is fetched inside the try, so an IOException from add is logged
                    // with the observer's options' logger instead of being thrown.
                    io.sentry.cache.tape.ObjectQueue queue = (io.sentry.cache.tape.ObjectQueue) scopeObserver.breadcrumbQueue.getValue();
                    queue.add(breadcrumb);
                } catch (IOException e) {
                    scopeObserver.options.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                }
            }

            // Works like kind 6 but writes contexts.json. Unlike kinds 7 and 10, a null argument
            // goes to store instead of triggering a delete.
            case 9 -> ((io.sentry.cache.PersistingScopeObserver) this.target).store((io.sentry.protocol.Contexts) this.argument, "contexts.json");

            // A null name deletes transaction.json rather than writing it.
            case 10 -> {
                io.sentry.cache.PersistingScopeObserver scopeObserver = (io.sentry.cache.PersistingScopeObserver) this.target;
                String transaction = (String) this.argument;
                if (transaction == null) {
                    scopeObserver.delete("transaction.json");
                } else {
                    scopeObserver.store(transaction, "transaction.json");
                }
            }

            case 11 -> {
                Runnable runnable = (Runnable) this.argument;
                io.sentry.cache.PersistingScopeObserver scopeObserver = (io.sentry.cache.PersistingScopeObserver) this.target;
                // getClass() makes a null observer fail before the runnable runs, because the
                // observer's options are needed only in the catch block.
                scopeObserver.getClass();
                try {
                    // Any Throwable from the serialization runnable, Errors included, is logged
                    // and swallowed.
                    runnable.run();
                } catch (Throwable e) {
                    scopeObserver.options.getLogger().log(SentryLevel.ERROR, "Serialization task failed", e);
                }
            }

            // The finally block signals completion even when the runnable throws, so the executor
            // can move on. The exception still propagates.
            case 12 -> {
                Runnable runnable = (Runnable) this.argument;
                SerialTaskExecutor executor = (SerialTaskExecutor) this.target;
                // A null executor fails here, before the command runs and before onTaskDone could
                // be reached.
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    // onTaskDone polls the executor's queue, so the next command is handed to the
                    // delegate from the thread that ran this one. If the queue is empty, the
                    // executor goes idle.
                    executor.onTaskDone();
                }
            }

            case 13 -> provide();

            case 14 -> addProvider();

            // Priority and StrictMode policy are set on the current thread before the wrapped
            // runnable runs, and they are not restored afterwards. A null policy leaves the
            // current one in place.
            case 15 -> {
                ThreadSettings settings = (ThreadSettings) this.target;
                // setThreadPriority acts on the calling thread, so the priority applies to
                // whichever thread runs this task.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
            }

            // Only an Exception reaches fail(). An Error escapes, and the result is never
            // completed.
            case 16 -> {
                Callable callable = (Callable) this.target;
                CompletableResult result = ((PendingTask) this.argument).future;
                try {
                    Object value = callable.call();
                    // complete() leaves an already completed result unchanged and returns false.
                    result.complete(value);
                } catch (Exception e) {
                    result.fail(e);
                }
            }

            // Passing false tells the job scheduler that this job needs no reschedule.
            case 17 -> ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);

            // The event goes straight to the target's delegate, so an override of handle() on the
            // target itself is not used.
            case 18 -> ((ForwardingHandler) this.target).delegate.handle(this.argument);

            case 19 -> ExternalParser.sendInput((Process) this.target, (InputStream) this.argument);

            case 20 -> AsyncProcessor.startCounter((AsyncProcessor) this.target, (TotalCounter) this.argument);

            // Kinds 17 through 23 only cast the two fields and make one call. Nothing is caught,
            // so any exception reaches the thread running this task.
            case 21 -> ((TypefaceCallback) this.target).onTypefaceLoaded((Typeface) this.argument);

            case 22 -> ((PayloadReceiver) this.target).receive((Payload) this.argument);

            // The target stream is copied into the argument stream through ExternalEmbedder.copy,
            // and neither stream is closed in this branch.
            case 23 -> ExternalEmbedder.copy((InputStream) this.target, (OutputStream) this.argument);

            // A fresh update id is taken before the resolver is built, so the resolver is tied to
            // this request.
            case 24 -> {
                CameraController controller = (CameraController) this.target;
                long updateId = controller.nextUpdateId();
                // propagate fills the completer when the future ends, so the caller gets this
                // update's value or its failure.
                FuturePropagation.propagate(FutureAdapter.toFuture(new UpdateResolver(controller, updateId)), (ResultCompleter) this.argument);
            }

            // Listeners that return true are collected and removed after the loop. Removing them
            // inside the for-each would throw ConcurrentModificationException.
            case 25 -> {
                CaptureListenerSet listenerSet = (CaptureListenerSet) this.target;
                HashSet completed = new HashSet();
                HashSet<CaptureResultListener> listeners = listenerSet.listeners;
                for (CaptureResultListener listener : listeners) {
                    // Each listener sees the result once, in HashSet iteration order, which is not
                    // fixed.
                    if (listener.onCaptureResult((TotalCaptureResult) this.argument)) {
                        completed.add(listener);
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed);
                }
            }

            case 26 -> {
                ((Surface) this.target).release();
                ((SurfaceTexture) this.argument).release();
            }

            case 27 -> {
                CameraImpl cameraImpl = (CameraImpl) this.target;
                SessionUseCase sessionUseCase = cameraImpl.sessionUseCase;
                ResultCompleter completer = (ResultCompleter) this.argument;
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
                CameraImpl cameraImpl = (CameraImpl) this.target;
                String useCaseId = (String) this.argument;
                cameraImpl.debugLog("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap<String, UseCaseState> useCaseStates = cameraImpl.attachState.useCaseStates;
                // For example, a state with attached true stays in the map with active set to
                // false, while one with attached false is removed.
                if (useCaseStates.containsKey(useCaseId)) {
                    UseCaseState state = useCaseStates.get(useCaseId);
                    state.active = false;
                    if (!state.attached) {
                        useCaseStates.remove(useCaseId);
                    }
                }
                cameraImpl.refreshSession();
            }

            default -> {
                // Any kind outside 0 through 28, negative ones included, lands here and needs an
                // EventReceiver target and an Event argument.
                Event event = (Event) this.argument;
                ((EventReceiver) this.target).receive(event);
            }
        }
    }
}
