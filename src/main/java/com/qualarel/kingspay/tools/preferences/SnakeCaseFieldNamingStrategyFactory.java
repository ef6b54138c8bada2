package com.qualarel.kingspay.tools.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this yields AppPreferences: a new one on each get(), over the
 * "app_preferences" file of the given context.
 */
public final class SnakeCaseFieldNamingStrategyFactory implements Factory<AppPreferences> {

    private final Provider<Context> context;

    public SnakeCaseFieldNamingStrategyFactory(Provider<Context> context) {
        this.context = context;
    }

    public static Factory<AppPreferences> create(Provider<Context> context) {
        return new SnakeCaseFieldNamingStrategyFactory(context);
    }

    @Override
    public AppPreferences get() {
        return new AppPreferences(context.get());
    }
}
