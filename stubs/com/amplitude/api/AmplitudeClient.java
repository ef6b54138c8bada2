// Stand-in for the Amplitude Android SDK's AmplitudeClient: events are kept in memory (readable by tests), nothing is sent.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmplitudeClient {

    /** One logged event: its type, its properties and the user id set when it was logged. */
    public static final class LoggedEvent {
        public final String eventType;
        public final JSONObject eventProperties;
        public final String userId;

        LoggedEvent(String eventType, JSONObject eventProperties, String userId) {
            this.eventType = eventType;
            this.eventProperties = eventProperties;
            this.userId = userId;
        }
    }

    private final List<LoggedEvent> events = new ArrayList<>();
    private String apiKey;
    private String userId;

    AmplitudeClient() {
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    /** Session tracking follows the activities; the stand-in has no sessions, so nothing to do. */
    public AmplitudeClient enableForegroundTracking(Application application) {
        return this;
    }

    /** A null id logs the user out; later events carry no user id. */
    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        events.add(new LoggedEvent(eventType, eventProperties, userId));
    }

    /** The events logged so far in this process, oldest first. */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
