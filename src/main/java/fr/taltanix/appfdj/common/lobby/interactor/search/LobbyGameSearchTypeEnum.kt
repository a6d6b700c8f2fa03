/*
 * Maps each search scope to its fixed tracking label through an exhaustive when.
 */
package fr.taltanix.appfdj.common.lobby.interactor.search

fun KNLobbyGameSearchTypeEnum.toTrackingName(): String =
        when (this) {
            KNLobbyGameSearchTypeEnum.ILLIKO -> "jeux_illiko"
            KNLobbyGameSearchTypeEnum.ALL_GAMES -> "catalogue"
        }
