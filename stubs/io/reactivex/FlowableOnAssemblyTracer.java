// Stand-in for RxTracer's Flowable wrapper: passes the source's events and requests through and gives errors the trace of where the source was assembled.
package io.reactivex;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableOnAssemblyTracer<T> extends Flowable<T> {

    private final Flowable<T> source;
    private final StackTraceElement[] assembly = TracerAssembly.capture();

    public FlowableOnAssemblyTracer(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new TracingSubscriber<T>(subscriber, assembly));
    }

    static final class TracingSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        private final Subscriber<? super T> downstream;
        private final StackTraceElement[] assembly;
        private Subscription upstream;

        TracingSubscriber(Subscriber<? super T> downstream, StackTraceElement[] assembly) {
            this.downstream = downstream;
            this.assembly = assembly;
        }

        @Override
        public void onSubscribe(Subscription s) {
            upstream = s;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(TracerAssembly.trace(t, assembly));
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
