/*
 * Builds a FileHelper on each get() by resolving the Context provider first and passing that
 * Context to ActivityModule.provideFileHelper. The Context comes from the injected provider, not
 * from the module's own activity, so the two may differ.
 */
package com.qualarel.kingspay.dagger.activity;

import android.content.Context;

import com.qualarel.kingspay.util.helper.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFileHelperFactory implements Factory<FileHelper> {

    private final ActivityModule module;
    private final Provider<Context> context;

    public ProvideFileHelperFactory(ActivityModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static Factory<FileHelper> create(ActivityModule module, Provider<Context> context) {
        return new ProvideFileHelperFactory(module, context);
    }

    @Override
    public FileHelper get() {
        // context.get() runs on every call, so the Context provider is asked again each time.
        FileHelper object = module.provideFileHelper(context.get());
        return Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
