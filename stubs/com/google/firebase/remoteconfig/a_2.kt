// Stand-in for Firebase Remote Config (not served): values come from the defaults set by the app; fetches nothing.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task

/** [FirebaseRemoteConfig] under its renamed name, with its setters under their renamed names. */
class a_2 internal constructor(context: Context) : FirebaseRemoteConfig(context) {

    /** [setDefaultsAsync] from an XML resource. */
    fun x(resourceId: Int): Task<Void> = setDefaultsAsync(resourceId)

    /** [setConfigSettingsAsync]. */
    fun v(settings: FirebaseRemoteConfigSettings): Task<Void> = setConfigSettingsAsync(settings)
}
