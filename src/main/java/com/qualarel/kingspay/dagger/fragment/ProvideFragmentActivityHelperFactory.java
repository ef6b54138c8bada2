package com.qualarel.kingspay.dagger.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import util.connection.core.Connection;

/**
 * Each get() builds a new Connection from the fragment's activity at that moment.
 */
public final class ProvideFragmentActivityHelperFactory implements Factory<Connection> {

    private final FragmentModule module;

    public ProvideFragmentActivityHelperFactory(FragmentModule module) {
        this.module = module;
    }

    public static Factory<Connection> create(FragmentModule module) {
        return new ProvideFragmentActivityHelperFactory(module);
    }

    @Override
    public Connection get() {
        Connection object = module.provideActivityHelper();
        // Only a null Connection is caught here, not a null activity passed into it.
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
