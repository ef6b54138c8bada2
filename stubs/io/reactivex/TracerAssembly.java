// Stand-in helper for RxTracer's on-assembly wrappers (CompletableOnAssemblyTracer and the others): captures where an Rx source was assembled and puts that trace on errors passing through it.
package io.reactivex;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The trace is taken when a wrapper is made, that is inside RxJavaPlugins' on-assembly hook, and
 * starts at the first frame outside io.reactivex and com.soldatro.rxtracer: the app code that
 * built the operator. An error gets the trace of the first wrapper it passes, the one nearest to
 * where it was raised (RxTracer's REWRITE mode: the trace is replaced); wrappers further down
 * leave it as it is.
 */
final class TracerAssembly {

    private static final Set<Throwable> REWRITTEN =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Throwable, Boolean>()));

    private TracerAssembly() {
    }

    static StackTraceElement[] capture() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int first = 0;
        while (first < trace.length && isTracerOrRx(trace[first].getClassName())) {
            first++;
        }
        return first == trace.length ? trace : Arrays.copyOfRange(trace, first, trace.length);
    }

    static Throwable trace(Throwable error, StackTraceElement[] assembly) {
        if (error != null && REWRITTEN.add(error)) {
            error.setStackTrace(assembly);
        }
        return error;
    }

    private static boolean isTracerOrRx(String className) {
        return className.startsWith("io.reactivex.") || className.startsWith("com.soldatro.rxtracer.");
    }
}
