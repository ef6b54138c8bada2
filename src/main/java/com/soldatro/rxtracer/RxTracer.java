/*
 * Registers global RxJava assembly hooks so each Completable, Observable, Single, Maybe and
 * Flowable assembled after install() is wrapped in its matching OnAssemblyTracer class. install()
 * reads the hook already held by RxJavaPlugins and composes it with the new wrapper through chain,
 * so earlier hooks keep running. The static mode field is shared state that decides how
 * rewriteStackTrace merges given frames into a throwable's trace.
 */
package com.soldatro.rxtracer;

import io.reactivex.CompletableOnAssemblyTracer;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnAssemblyTracer;
import io.reactivex.MaybeOnAssemblyTracer;
import io.reactivex.ObservableOnAssemblyTracer;
import io.reactivex.SingleOnAssemblyTracer;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;

@SuppressWarnings("unused")
public class RxTracer {

    /**
     * REWRITE replaces the throwable's trace, APPEND puts the given frames after the existing
     * ones, PREPEND puts them before.
     */
    public enum Mode {
        REWRITE,
        APPEND,
        PREPEND}

    /**
     * Static, so one setting applies to every rewriteStackTrace call in the process.
     */
    private static Mode mode = Mode.REWRITE;

    @SuppressWarnings("Convert2Lambda")
    private static <T> Function<? super T, ? extends T> chain(final Function<? super T, ? extends T> g, final Function<? super T, ? extends T> f) {
        // Runs g first and passes its result to f, so the tracer wraps the raw source and any
        // earlier hook then receives the wrapped source.
        return new Function<T, T>() {
            @Override
            public T apply(T t) throws Exception {
                // if we've passed in an existing observable assemblytracking function that is not null,
                // chain it onto our new observable assemblytracking function.
                if (f != null) {
                    return f.apply(g.apply(t));
                }
                return g.apply(t);
            }
        };
    }

    // Rewrite the throwable's stack trace with either the new stacktrace or the concatenated
    // new stacktrace and old stacktrace, depending on RxTracer.Mode.
    public static <T extends Throwable> T rewriteStackTrace(T throwable, StackTraceElement[] stackTraceElements) {
        // Mutates and returns the same throwable, so a caller can write throw rewriteStackTrace(e,
        // frames).
        switch(mode) {
            case APPEND:
                // Example: existing [a,b,c] with given [x,y] gives a 5-slot array [a,b,c,x,y].
                StackTraceElement[] existingStackTrace = throwable.getStackTrace();
                StackTraceElement[] participantSummary = stackTraceElements;
                StackTraceElement[] combinedStackTrace = new StackTraceElement[existingStackTrace.length + participantSummary.length];
                System.arraycopy(existingStackTrace, 0, combinedStackTrace, 0, existingStackTrace.length);
                System.arraycopy(participantSummary, 0, combinedStackTrace, existingStackTrace.length, participantSummary.length);

                throwable.setStackTrace(combinedStackTrace);
                break;
            case PREPEND:
                // Same sizing with the copy order swapped: [a,b,c] with [x,y] gives [x,y,a,b,c];
                // the variables come from the APPEND case because switch cases share one scope.
                existingStackTrace = throwable.getStackTrace();
                participantSummary = stackTraceElements;
                combinedStackTrace = new StackTraceElement[existingStackTrace.length + participantSummary.length];
                System.arraycopy(participantSummary, 0, combinedStackTrace, 0, participantSummary.length);
                System.arraycopy(existingStackTrace, 0, combinedStackTrace, participantSummary.length, existingStackTrace.length);

                throwable.setStackTrace(combinedStackTrace);
                break;
            case REWRITE:
                // Discards the existing frames; setStackTrace throws NullPointerException for a
                // null array or null element.
                throwable.setStackTrace(stackTraceElements);
                break;
        }
        return throwable;
    }

    /**
     * Each call wraps whatever hook is current, so calling install twice adds a second tracer
     * layer to every source.
     */
    public static void install() {

        io.reactivex.plugins.RxJavaPlugins.setOnCompletableAssembly(chain(new Function<io.reactivex.Completable, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(io.reactivex.Completable source) {
            return new CompletableOnAssemblyTracer(source);
            }
        },
                io.reactivex.plugins.RxJavaPlugins.getOnCompletableAssembly()));
        // The current hook is fetched while the argument is built, before the set replaces it, so
        // it survives inside the chain.
        io.reactivex.plugins.RxJavaPlugins.setOnObservableAssembly(chain(new Function<Observable, Observable>() {
            @Override
            public Observable apply(Observable source) {
                return new ObservableOnAssemblyTracer(source);
            }
        },
                io.reactivex.plugins.RxJavaPlugins.getOnObservableAssembly()));
        io.reactivex.plugins.RxJavaPlugins.setOnSingleAssembly(chain(new Function<Single, Single>() {
            @Override
            public Single apply(Single source) {
                return new SingleOnAssemblyTracer(source);
            }
        },
                io.reactivex.plugins.RxJavaPlugins.getOnSingleAssembly()));
        io.reactivex.plugins.RxJavaPlugins.setOnMaybeAssembly(chain(new Function<Maybe, Maybe>() {
            @Override
            public Maybe apply(Maybe source) {
                return new MaybeOnAssemblyTracer(source);
            }
        },
                io.reactivex.plugins.RxJavaPlugins.getOnMaybeAssembly()));
        io.reactivex.plugins.RxJavaPlugins.setOnFlowableAssembly(chain(new Function<Flowable, Flowable>() {
            @Override
            public Flowable apply(Flowable source) {
                return new FlowableOnAssemblyTracer(source);
            }
        },
                io.reactivex.plugins.RxJavaPlugins.getOnFlowableAssembly()));

    }
}
