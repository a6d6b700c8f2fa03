/*
 * Maps an Illiko lobby id to a generic lobby id and a fixed French tab title.
 */
package fr.taltanix.appfdj.common.lobby.model.illiko

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.toLobbyIDEnum

class KNIllikoLobbyTabModel(val illikoLobbyId: KNIllikoLobbyIdEnum) : KNIllikoLobbyMenuModelProtocol {
    override val lobbyId: KNLobbyIdEnum get() = illikoLobbyId.toLobbyIDEnum()
    /**
     * The when expression must cover every enum value, so a new KNIllikoLobbyIdEnum entry stops
     * compiling until it gets a title here.
     */
    override val lobbyMenuTitle: String get() = when (illikoLobbyId) {
        KNIllikoLobbyIdEnum.GRATTAGE -> "Grattage"
        KNIllikoLobbyIdEnum.EXCLU_WEB -> "Exclus Web"
    }
}
