// Stand-in for the Amplitude Android SDK's entry point: hands out the one in-memory AmplitudeClient.
package com.amplitude.api;

public class Amplitude {

    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
