/*
 * Gets the home screen's TitleFormatter from the activity's view holder provider and turns a null
 * result into an immediate NullPointerException.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.view.payment.title.TitleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TitleProvider implements Factory<TitleFormatter> {
    private final HomeActivity.ViewHolderProvider viewHolderProvider;

    public TitleProvider(HomeActivity.ViewHolderProvider viewHolderProvider) {
        this.viewHolderProvider = viewHolderProvider;
    }

    public static Factory<TitleFormatter> create(HomeActivity.ViewHolderProvider viewHolderProvider) {
        return new TitleProvider(viewHolderProvider);
    }

    @Override
    public TitleFormatter get() {
        return Preconditions.checkNotNull(
                viewHolderProvider.createTitleFormatter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
