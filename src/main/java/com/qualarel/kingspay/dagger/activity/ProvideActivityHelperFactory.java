/*
 * Wraps ActivityModule.provideActivityHelper as a Dagger Factory, so the component can get
 * RxPermissions on demand.
 */
package com.qualarel.kingspay.dagger.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * No caching: each get() builds a separate RxPermissions for the module's activity.
 */
public final class ProvideActivityHelperFactory implements Factory<RxPermissions> {

    private final ActivityModule module;

    public ProvideActivityHelperFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<RxPermissions> create(ActivityModule module) {
        return new ProvideActivityHelperFactory(module);
    }

    @Override
    public RxPermissions get() {
        RxPermissions object = module.provideActivityHelper();
        // If the module returns null, this throws a NullPointerException with this message, so a
        // caller never receives null.
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
