package crash.report

import crash.model.CrashData

/**
 * Wrapper to encapsulate crash data with a timestamp
 */
data class CrashWrapped(
    val timestamp: Long,
    val data: CrashData
)
