// Stand-in for the ZentaTix consent SDK (not served): lets the app's calls run; sends nothing.
package com.zentatix.lib

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Predefined variables kept in memory; the SDK id is made once per process. */
class TCPredefinedVariables private constructor() {
    private val data = ConcurrentHashMap<String, String>()

    init {
        data["#TC_SDK_ID#"] = UUID.randomUUID().toString()
    }

    fun getData(key: String): String? = data[key]

    companion object {
        private val shared by lazy { TCPredefinedVariables() }

        @JvmStatic
        fun getInstance(): TCPredefinedVariables = shared
    }
}
