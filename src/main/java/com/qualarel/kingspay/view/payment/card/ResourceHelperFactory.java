/*
 * Supplies ResourceStrings by giving the Android Resources from resourcesProvider to the activity
 * module's provideResourceHelper; a null result raises NullPointerException.
 */
package com.qualarel.kingspay.view.payment.card;

import android.content.res.Resources;

import com.qualarel.kingspay.util.helper.ResourceStrings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceHelperFactory implements Factory<ResourceStrings> {
  private final SelectPaymentMethodActivity.ActivityModule activity;

  private final Provider<Resources> resourcesProvider;

  public ResourceHelperFactory(
          SelectPaymentMethodActivity.ActivityModule activity, Provider<Resources> resourcesProvider) {

    this.activity = activity;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resources are fetched on each call rather than stored, so each get() uses whatever the
   * provider returns at that time; the component scopes this factory so this runs once.
   */
  @Override
  public ResourceStrings get() {
    return Preconditions.checkNotNull(
            activity.provideResourceHelper(this.resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

    public static Factory<ResourceStrings> create(
            SelectPaymentMethodActivity.ActivityModule activity, Provider<Resources> resourcesProvider) {
    return new ResourceHelperFactory(activity, resourcesProvider);
  }
}
