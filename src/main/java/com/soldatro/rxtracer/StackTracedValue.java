package com.soldatro.rxtracer;

/**
 * Frame 0 of stackTrace is this class's constructor, because field initializers run inside it.
 */
public abstract class StackTracedValue<T> {

    // Wraps a value together with the stack trace captured when this wrapper was created.
    protected final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
    protected final T value;

    public StackTracedValue(T value) {
        this.value = value;
    }
}
