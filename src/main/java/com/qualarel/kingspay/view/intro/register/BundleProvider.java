/*
 * Supplies the Bundle held by a RegisterArguments. Each get() returns that same stored reference,
 * which can be null because RegisterArguments accepts any value.
 */
package com.qualarel.kingspay.view.intro.register;

import android.os.Bundle;

import dagger.internal.Factory;

public final class BundleProvider implements Factory<Bundle> {
  private final RegisterArguments holder;

  public BundleProvider(RegisterArguments holder) {
    this.holder = holder;
  }

  @Override
  public Bundle get() {
    return holder.getBundle();
  }

  public static Factory<Bundle> create(RegisterArguments holder) {
    return new BundleProvider(holder);
  }
}
