/*
 * Supplies the Firebase entry point and, on each call, the analytics client taken from it.
 */
package analytics3

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class FirebaseClientFactory {
    fun getFirebaseInstance(): Firebase = Firebase

    fun getAnalytics(): FirebaseAnalytics = getFirebaseInstance().analytics
}
