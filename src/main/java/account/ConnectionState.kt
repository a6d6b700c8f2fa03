/*
 * Enumerates four connection states; ordinals follow declaration order, starting at NOT_CONNECTED.
 */
package account

enum class ConnectionState {
    NOT_CONNECTED,
    CONNECTED,
    MUST_AUTHENTICATE,
    NEED_USER_ATTENTION
}
