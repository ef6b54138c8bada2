// Stand-in for stripe-3ds2-android's ErrorReporter: where the 3-D Secure UI reports its errors.
package com.stripe.android.stripe3ds2.observability;

public interface ErrorReporter {

    void reportError(Throwable t);
}
