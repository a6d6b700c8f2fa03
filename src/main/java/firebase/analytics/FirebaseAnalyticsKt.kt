package firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

/**
 * Returns a singleton instance of [FirebaseAnalytics], guaranteeing thread-safe lazy initialization.
 *
 * This extension function ensures that only one instance of [FirebaseAnalytics] is created and reused across
 * the application.
 */
fun Firebase.getFirebaseAnalytics(): FirebaseAnalytics {
    // Double-checked locking: the outer check skips the lock once set, and the inner check stops
    // two threads from both creating an instance.
    if (instance == null) {
        synchronized(lock) {
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    // Never null here, since every path leaves instance set.
    return instance!!
}
