// Stand-in for RxTracer's Completable wrapper: passes the source's events through and gives errors the trace of where the source was assembled.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public final class CompletableOnAssemblyTracer extends Completable {

    private final Completable source;
    private final StackTraceElement[] assembly = TracerAssembly.capture();

    public CompletableOnAssemblyTracer(Completable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new TracingObserver(observer, assembly));
    }

    static final class TracingObserver implements CompletableObserver, Disposable {
        private final CompletableObserver downstream;
        private final StackTraceElement[] assembly;
        private Disposable upstream;

        TracingObserver(CompletableObserver downstream, StackTraceElement[] assembly) {
            this.downstream = downstream;
            this.assembly = assembly;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(TracerAssembly.trace(e, assembly));
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
