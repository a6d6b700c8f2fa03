/*
 * Lists connection states and derives two boolean flags from each one.
 */
package app.betting.model

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    /**
     * ALL makes both isConnected and isDisconnected true.
     */
    ALL;

    val isConnected: Boolean
        get() = this == CONNECTED || this == ALL

    val isDisconnected: Boolean
        get() = this == DISCONNECTED || this == ALL
}
