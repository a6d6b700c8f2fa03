/*
 * Enumerates where a navigation starts, with OTHER as the final constant.
 */
package app.navigation

enum class Origin {
    STARTUP,
    DEEPLINK,
    BET,
    HOME,
    HISTORY,
    MY_SPACE,
    ACCOUNT,
    REGISTER,
    OMNI_CHANNEL,
    OTHER;

}
