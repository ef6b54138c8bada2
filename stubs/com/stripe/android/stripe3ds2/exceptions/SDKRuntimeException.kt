// Stand-in for stripe-3ds2-android's SDKRuntimeException: an unchecked error of the 3-D Secure UI.
package com.stripe.android.stripe3ds2.exceptions

class SDKRuntimeException(message: String) : RuntimeException(message)
