// Stand-in for the Solraren analytics SDK (not served): lets the app's calls run; sends nothing.
package ua

import android.content.Context
import eb.a_2
import eb.h_2
import java.util.concurrent.ConcurrentHashMap

/** Entry point of the SDK: keeps its started and opted-in state and the dynamic vars in memory. */
object i_2 {
    @Volatile
    var isStarted: Boolean = false
        private set

    @Volatile
    var isOptedIn: Boolean = false
        private set

    private val dynamicVars = ConcurrentHashMap<String, String>()

    /** Starts the SDK. */
    @JvmStatic
    fun p(context: Context) {
        isStarted = true
    }

    /** Opts the user in. */
    @JvmStatic
    fun j(context: Context) {
        isOptedIn = true
    }

    /** Opts the user out; the SDK stops collecting. */
    @JvmStatic
    fun k(context: Context) {
        isOptedIn = false
        dynamicVars.clear()
    }

    /** Screen view with its custom variables; dropped by the stand-in. */
    @JvmStatic
    fun o(screenName: String, vararg customVars: a_2) {}

    /** Transaction report; dropped by the stand-in. */
    @JvmStatic
    fun l(transaction: h_2) {}

    /** Sets a dynamic variable of the session, while opted in. */
    @JvmStatic
    fun n(key: String, value: String) {
        if (isOptedIn) dynamicVars[key] = value
    }
}
