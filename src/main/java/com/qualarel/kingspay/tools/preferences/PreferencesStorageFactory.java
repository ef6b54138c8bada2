package com.qualarel.kingspay.tools.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserPreferences2 on each get(), over the "current_user_preferences" file of the
 * given context.
 */
public final class PreferencesStorageFactory implements Factory<UserPreferences2> {

    private final Provider<Context> context;

    public PreferencesStorageFactory(Provider<Context> context) {
        this.context = context;
    }

    public static Factory<UserPreferences2> create(Provider<Context> context) {
        return new PreferencesStorageFactory(context);
    }

    @Override
    public UserPreferences2 get() {
        return new UserPreferences2(context.get());
    }
}
