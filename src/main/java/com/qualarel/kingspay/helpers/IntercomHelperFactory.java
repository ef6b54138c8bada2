/*
 * Dagger factory that builds an IntercomHelper from three providers: a Context, ProfileDaos and
 * RecipientsDaos. The static create method wires the providers in once. Each later get call pulls
 * a value from every provider and passes them, in that order, to the IntercomHelper constructor.
 */
package com.qualarel.kingspay.helpers;

import android.content.Context;

import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntercomHelperFactory implements Factory<IntercomHelper> {

    /**
     * The three providers are kept, not their values, so each get call reads them fresh.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ProfileDaos> profileDaosProvider;

    private final Provider<RecipientsDaos> recipientsDaosProvider;

    public IntercomHelperFactory(Provider<Context> contextProvider,
                                 Provider<ProfileDaos> profileDaosProvider,
                                 Provider<RecipientsDaos> recipientsDaosProvider) {
        this.contextProvider = contextProvider;
        this.profileDaosProvider = profileDaosProvider;
        this.recipientsDaosProvider = recipientsDaosProvider;
    }

    @Override
    public IntercomHelper get() {
        // Builds a new IntercomHelper on every call, with no caching here. Whether the Context or
        // DAOs are shared depends on the scope of each provider.
        return new IntercomHelper(contextProvider.get(), profileDaosProvider.get(), recipientsDaosProvider.get());
    }

    public static Factory<IntercomHelper> create(
            Provider<Context> contextProvider,
            Provider<ProfileDaos> profileDaosProvider,
            Provider<RecipientsDaos> recipientsDaosProvider) {
        // Returns a new factory each time; the arguments are stored unchanged.
        return new IntercomHelperFactory(contextProvider, profileDaosProvider, recipientsDaosProvider);
    }
}
