/*
 * Reads session, user and environment identifiers from heapClass by reflection and returns them as
 * a HeapMetadata of Longs. The three methods are looked up once, at construction. getMetadata
 * checks isEnabled on every call and returns null unless all three values parse.
 */
package app.diagnostics

import java.lang.reflect.Method

internal class HeapMetadataProvider(
    heapClass: Class<*>,
    private val isEnabled: () -> Boolean,
) {
    /**
     * getDeclaredMethod throws at construction if a named method is absent.
     */
    private var sessionIdMethod: Method? = heapClass.getDeclaredMethod("getSessionId")
    private var userIdMethod: Method? = heapClass.getDeclaredMethod("getUserId")
    private var environmentIdMethod: Method? = heapClass.getDeclaredMethod("getEnvironmentId")

    // Lit les trois identifiants par réflexion ; null si désactivé ou si l'un d'eux manque.
    fun getMetadata(): HeapMetadata? {
        if (!isEnabled()) return null
        val sessionId = sessionIdMethod?.let { readIdFrom(it) }
        val userId = userIdMethod?.let { readIdFrom(it) }
        val appId = environmentIdMethod?.let { readIdFrom(it) }
        if (sessionId == null || userId == null || appId == null) return null

        return HeapMetadata(
            sessionId = sessionId,
            userId = userId,
            appId = appId,
        )
    }

    /**
     * The method is invoked without a receiver. A non-String result or text such as "12a" gives
     * null, while "42" gives 42.
     */
    private fun readIdFrom(method: Method): Long? =
        (method.invoke(null) as? String)?.toLongOrNull()

    data class HeapMetadata(
        val sessionId: Long,
        val userId: Long,
        val appId: Long,
    )
}
