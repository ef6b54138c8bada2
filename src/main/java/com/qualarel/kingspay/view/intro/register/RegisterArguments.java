/*
 * Holds the Bundle that RegisterComponent's builder requires; BundleProvider reads it back.
 */
package com.qualarel.kingspay.view.intro.register;

import android.os.Bundle;

public final class RegisterArguments {
  private final Bundle bundle;

  public RegisterArguments(Bundle bundle) {
    this.bundle = bundle;
  }

  public final Bundle getBundle() {
    return bundle;
  }
}
