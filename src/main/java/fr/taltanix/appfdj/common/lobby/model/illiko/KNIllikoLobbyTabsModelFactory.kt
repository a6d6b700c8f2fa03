/*
 * Supplies the Illiko lobby menu: one tab model per Illiko lobby id, built fresh on each read.
 */
package fr.taltanix.appfdj.common.lobby.model.illiko

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelProtocol

class KNIllikoLobbyTabsModelFactory: KNLobbyMenuModelFactoryProtocol {
    /**
     * The list order is fixed: GRATTAGE first, then EXCLU_WEB. A new enum value is not added here
     * on its own.
     */
    override val lobbyMenu: List<KNLobbyMenuModelProtocol>
        get(): List<KNLobbyMenuModelProtocol> = listOf(
            KNIllikoLobbyTabModel(KNIllikoLobbyIdEnum.GRATTAGE),
            KNIllikoLobbyTabModel(KNIllikoLobbyIdEnum.EXCLU_WEB)
        )
}
