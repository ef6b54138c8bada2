/*
 * Supplies the activity held by ActivityModule as a Context, returning the same object on each
 * get().
 */
package com.qualarel.kingspay.dagger.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {

    private final ActivityModule module;

    public ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        Context object = module.getContext();
        // A null from getContext, such as from a module built with a null activity, fails here
        // with a NullPointerException instead of reaching a caller.
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
