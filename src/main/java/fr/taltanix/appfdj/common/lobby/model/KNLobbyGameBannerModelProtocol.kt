/*
 * Combines the game banner contract with the lobby item contract so banners fit lobby lists.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.models.core.KNGameBannerModelProtocol

interface KNLobbyGameBannerModelProtocol: KNGameBannerModelProtocol, KNLobbyItemModelProtocol
