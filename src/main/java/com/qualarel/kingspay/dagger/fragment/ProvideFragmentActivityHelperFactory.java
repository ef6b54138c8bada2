package com.qualarel.kingspay.dagger.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Each get() builds a new RxPermissions from the fragment's activity at that moment.
 */
public final class ProvideFragmentActivityHelperFactory implements Factory<RxPermissions> {

    private final FragmentModule module;

    public ProvideFragmentActivityHelperFactory(FragmentModule module) {
        this.module = module;
    }

    public static Factory<RxPermissions> create(FragmentModule module) {
        return new ProvideFragmentActivityHelperFactory(module);
    }

    @Override
    public RxPermissions get() {
        RxPermissions object = module.provideActivityHelper();
        // Only a null RxPermissions is caught here, not a null activity passed into it.
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
