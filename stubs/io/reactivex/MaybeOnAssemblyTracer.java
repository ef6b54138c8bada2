// Stand-in for RxTracer's Maybe wrapper: passes the source's events through and gives errors the trace of where the source was assembled.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public final class MaybeOnAssemblyTracer<T> extends Maybe<T> {

    private final Maybe<T> source;
    private final StackTraceElement[] assembly = TracerAssembly.capture();

    public MaybeOnAssemblyTracer(Maybe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new TracingObserver<T>(observer, assembly));
    }

    static final class TracingObserver<T> implements MaybeObserver<T>, Disposable {
        private final MaybeObserver<? super T> downstream;
        private final StackTraceElement[] assembly;
        private Disposable upstream;

        TracingObserver(MaybeObserver<? super T> downstream, StackTraceElement[] assembly) {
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
