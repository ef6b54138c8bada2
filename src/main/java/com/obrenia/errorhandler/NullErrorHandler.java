package com.obrenia.errorhandler;

public final class NullErrorHandler implements ActivityViews {
    /**
     * The private constructor leaves this field as the only instance.
     */
    public static final NullErrorHandler INSTANCE = new NullErrorHandler();

    private NullErrorHandler() {
    }
}
