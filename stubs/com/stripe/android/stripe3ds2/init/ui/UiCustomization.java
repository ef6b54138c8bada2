// Stand-in for stripe-3ds2-android's UiCustomization: the look of the 3-D Secure screens; the stand-in carries no settings, so the default look is kept.
package com.stripe.android.stripe3ds2.init.ui;

public interface UiCustomization {
}
