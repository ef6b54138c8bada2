// Stand-in for RxTracer's Observable wrapper: passes the source's events through and gives errors the trace of where the source was assembled.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public final class ObservableOnAssemblyTracer<T> extends Observable<T> {

    private final Observable<T> source;
    private final StackTraceElement[] assembly = TracerAssembly.capture();

    public ObservableOnAssemblyTracer(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TracingObserver<T>(observer, assembly));
    }

    static final class TracingObserver<T> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final StackTraceElement[] assembly;
        private Disposable upstream;

        TracingObserver(Observer<? super T> downstream, StackTraceElement[] assembly) {
            this.downstream = downstream;
            this.assembly = assembly;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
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
