// Stand-in for Firebase Remote Config (not served): values come from the defaults set by the app; fetches nothing.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

/** A fetch refused because the app fetched too often. */
class FirebaseRemoteConfigFetchThrottledException(message: String) : FirebaseException(message)
