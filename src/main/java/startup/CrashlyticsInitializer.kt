package startup

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Turns Crashlytics collection on for every build except a debuggable one, so crashes met while
 * developing are not reported.
 */
object CrashlyticsInitializer {

    fun init(context: Context) {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!debuggable)
    }
}
