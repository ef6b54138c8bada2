// Stand-in for RxTracer's Single wrapper: passes the source's events through and gives errors the trace of where the source was assembled.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public final class SingleOnAssemblyTracer<T> extends Single<T> {

    private final Single<T> source;
    private final StackTraceElement[] assembly = TracerAssembly.capture();

    public SingleOnAssemblyTracer(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new TracingObserver<T>(observer, assembly));
    }

    static final class TracingObserver<T> implements SingleObserver<T>, Disposable {
        private final SingleObserver<? super T> downstream;
        private final StackTraceElement[] assembly;
        private Disposable upstream;

        TracingObserver(SingleObserver<? super T> downstream, StackTraceElement[] assembly) {
            this.downstream = downstream;
            this.assembly = assembly;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(TracerAssembly.trace(e, assembly));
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
