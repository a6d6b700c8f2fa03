/*
 * Lists the kinds of lobby item, and each model reports one through type.
 */
package fr.taltanix.appfdj.common.lobby.model

enum class KNLobbyItemEnum {
    SEARCH,
    BANNER,
    CAROUSEL,
    LEGAL_MENTION
}
