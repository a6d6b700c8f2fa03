// Stand-in for Firebase Remote Config (not served): values come from the defaults set by the app; fetches nothing.
package com.google.firebase.remoteconfig

/** Fetch settings: how long a fetch may take and how long fetched values stay fresh, in seconds. */
class FirebaseRemoteConfigSettings private constructor(builder: Builder) {

    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    open class Builder {
        internal var fetchTimeoutInSeconds: Long = DEFAULT_FETCH_TIMEOUT_IN_SECONDS
            private set
        internal var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            private set

        fun setFetchTimeoutInSeconds(duration: Long): Builder {
            require(duration >= 0) { "Fetch connection timeout has to be a non-negative number. $duration is an invalid argument" }
            fetchTimeoutInSeconds = duration
            return this
        }

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            require(duration >= 0) { "Minimum interval between fetches has to be a non-negative number. $duration is an invalid argument" }
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }

    companion object {
        private const val DEFAULT_FETCH_TIMEOUT_IN_SECONDS = 60L
        private const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L
    }
}
