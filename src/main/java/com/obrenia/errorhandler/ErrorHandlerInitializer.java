package com.obrenia.errorhandler;

public final class ErrorHandlerInitializer implements AppError {

    // Creates a throwaway instance when the class is loaded.
    static {
        new ErrorHandlerInitializer();
    }

    /**
     * Nothing outside can construct this class. The static block's instance is never stored.
     */
    private ErrorHandlerInitializer() {
    }
}
