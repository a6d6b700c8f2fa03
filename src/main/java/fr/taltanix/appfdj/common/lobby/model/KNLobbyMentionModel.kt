/*
 * Wraps a Drupal mentions proxy as a LEGAL_MENTION lobby item, reading the proxy's content as its
 * text on every access.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

class KNLobbyMentionModel(
    private val mention: KNDrupalItemProxy.KNDrupalMentionsProxy
): KNLobbyMentionModelProtocol {
    override val type: KNLobbyItemEnum = KNLobbyItemEnum.LEGAL_MENTION
    override val lobbyMentionText: String
        get() = this.mention.content
}
