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
}
