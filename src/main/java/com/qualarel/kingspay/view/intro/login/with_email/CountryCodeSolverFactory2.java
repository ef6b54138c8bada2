/*
 * Supplies a CountryCodeSolver by asking the given module to create one from the context the
 * provider returns. The static create() only wraps the two inputs, so nothing is resolved until
 * get() is called.
 */
package com.qualarel.kingspay.view.intro.login.with_email;

import android.content.Context;

import com.qualarel.kingspay.tools.extensions.CountryCodeSolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryCodeSolverFactory2 implements Factory<CountryCodeSolver> {
    private final CountryCodeSolverFactory module;

    private final Provider<Context> contextProvider;

    public CountryCodeSolverFactory2(CountryCodeSolverFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CountryCodeSolver get() {
        // Nothing is cached: each call fetches the context again and creates a fresh solver, and a
        // null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.createCountryCodeSolver(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CountryCodeSolver> create(CountryCodeSolverFactory module, Provider<Context> contextProvider) {
        return new CountryCodeSolverFactory2(module, contextProvider);
    }
}
