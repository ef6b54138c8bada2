/*
 * Implements IntercomComponent by delegating to an AppComponent supplied through its Builder. A
 * caller must set appComponent before build, which otherwise throws IllegalStateException.
 * getIntercomHelper then asks the AppComponent for its helper on every call and rejects a null
 * result.
 */
package com.qualarel.kingspay.api.service;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.helpers.IntercomHelper;

public final class DaggerIntercomComponent implements KingspayFirebaseMessagingService.IntercomComponent {
    private AppComponent appComponent;

    private DaggerIntercomComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public IntercomHelper getIntercomHelper() {
        IntercomHelper helper = appComponent.getIntercomHelper();
        // A null from the AppComponent fails here as a NullPointerException with this message
        // instead of reaching callers.
        dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable component method");
        return helper;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public KingspayFirebaseMessagingService.IntercomComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerIntercomComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null immediately, so the missing-component check in build only fires when
            // this setter was never called.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
