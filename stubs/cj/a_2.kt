// Stand-in for Firebase Remote Config (not served): values come from the defaults set by the app; fetches nothing.
package cj

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** The Remote Config helpers of [Firebase] under their renamed names. */
object a_2 {

    /** The Remote Config instance of the default Firebase app. */
    fun a(firebase: Firebase): com.google.firebase.remoteconfig.a_2 = FirebaseRemoteConfig.instanceOf(firebase.app)

    /** Settings built by [init]. */
    fun b(init: SettingsBuilder.() -> Unit): FirebaseRemoteConfigSettings = SettingsBuilder().apply(init).build()

    /** [FirebaseRemoteConfigSettings.Builder] with its setters under their renamed names. */
    class SettingsBuilder : FirebaseRemoteConfigSettings.Builder() {
        /** [setFetchTimeoutInSeconds]. */
        fun d(duration: Long): FirebaseRemoteConfigSettings.Builder = setFetchTimeoutInSeconds(duration)

        /** [setMinimumFetchIntervalInSeconds]. */
        fun e(duration: Long): FirebaseRemoteConfigSettings.Builder = setMinimumFetchIntervalInSeconds(duration)
    }
}
