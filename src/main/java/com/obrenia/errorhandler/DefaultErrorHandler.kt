package com.obrenia.errorhandler;

public final class DefaultErrorHandler extends ErrorBase {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    private DefaultErrorHandler() {
        // Passes null to ErrorBase. INSTANCE is the only instance of this class.
        super(null);
    }
}
