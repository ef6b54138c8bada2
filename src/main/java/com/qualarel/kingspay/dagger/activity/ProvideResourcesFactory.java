/*
 * Supplies the activity's Resources from ActivityModule through Dagger's Factory interface, asking
 * the activity again on each get().
 */
package com.qualarel.kingspay.dagger.activity;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideResourcesFactory implements Factory<Resources> {

    private final ActivityModule module;

    public ProvideResourcesFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Resources> create(ActivityModule module) {
        return new ProvideResourcesFactory(module);
    }

    @Override
    public Resources get() {
        Resources object = module.getResources();
        // A null Resources from the activity becomes a NullPointerException with this message, so
        // callers never see null.
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
