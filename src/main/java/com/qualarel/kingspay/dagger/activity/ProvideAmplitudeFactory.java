package com.qualarel.kingspay.dagger.activity;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;

/**
 * Never instantiated; create() forwards to the module on each call.
 */
public abstract class ProvideAmplitudeFactory implements Factory<AmplitudeClient> {

    public static AmplitudeClient create(ActivityModule module) {
        return module.provideAmplitude();
    }

    /**
     * The same as create, under the names other components call it by.
     */
    public static AmplitudeClient provideAmplitude(ActivityModule module) {
        return create(module);
    }

    public static AmplitudeClient proxyProvideAmplitude(ActivityModule module) {
        return create(module);
    }
}
