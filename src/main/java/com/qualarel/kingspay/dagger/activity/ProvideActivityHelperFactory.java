package com.qualarel.kingspay.dagger.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import util.connection.core.Connection;

/**
 * No caching: each get() builds a separate Connection for the module's activity.
 */
public final class ProvideActivityHelperFactory implements Factory<Connection> {

    private final ActivityModule module;

    public ProvideActivityHelperFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Connection> create(ActivityModule module) {
        return new ProvideActivityHelperFactory(module);
    }

    @Override
    public Connection get() {
        Connection object = module.provideActivityHelper();
        // A null module result throws NullPointerException here.
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
