package app.network2

/** 1xx, 2xx, 3xx, 4xx or 5xx */
enum class StatusCategory {
    INFORMATIONAL,
    SUCCESS,
    REDIRECTION,
    CLIENT_ERROR,
    SERVER_ERROR,
    /**
     * Any code outside 100..599, such as -1 or 600.
     */
    UNDEFINED
}
