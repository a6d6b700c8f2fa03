/*
 * Contract for a reporter that can be enabled, records sessions by ID and states its type.
 */
package app.session2

interface SessionReporter {

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    fun isEnabled(): Boolean

    fun recordSession(sessionDetails: SessionDetails)

    fun getReporterType(): ReporterType

    data class SessionDetails(val sessionId: String)
}
