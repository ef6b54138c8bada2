// Stand-in for the Stripe Android SDK's SetupIntentResult: the SetupIntent after confirmation.
package com.stripe.android;

import com.stripe.android.model.SetupIntent;

public class SetupIntentResult {

    private final SetupIntent intent;

    SetupIntentResult(SetupIntent intent) {
        this.intent = intent;
    }

    public SetupIntent getIntent() {
        return intent;
    }
}
