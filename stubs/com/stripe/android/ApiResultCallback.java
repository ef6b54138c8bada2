// Stand-in for the Stripe Android SDK's ApiResultCallback: receives a result or an error.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
