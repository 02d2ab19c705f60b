// Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (firebase-config, not
// served). With no config server there is no fetch to throttle, so the settings carry nothing on.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds;

        // the getter lets Kotlin's remoteConfigSettings { minimumFetchIntervalInSeconds = ... } use property syntax
        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative seconds are accepted here; the SDK throws IllegalArgumentException.
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
