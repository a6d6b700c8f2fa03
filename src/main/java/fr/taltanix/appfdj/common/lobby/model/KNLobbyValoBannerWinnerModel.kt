/*
 * Formats one Valo winner entry for display, with a text line and a thumbnail URI.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalValoItemProxy

class KNLobbyValoBannerWinnerModel(valo: KNDrupalValoItemProxy): KNLobbyValoBannerWinnerModelProtocol {
    private val valo: KNDrupalValoItemProxy = valo

    /**
     * Builds markup with strong and small tags and newline breaks from the winner name, prize,
     * game name and win hour; any null field becomes the text "null".
     */
    override val lobbyValoBannerWinnerDescription: String
        get() {
            return "Bravo <strong>${valo.winnerName}</strong>\na gagné <strong>${valo.prize}</strong>\nà ${valo.gameName} <small>(${valo.winHour})</small>"
        }

    override val lobbyValoBannerWinnerThumbnail: String
        get(): String = valo.image.thumbnailUri

}
