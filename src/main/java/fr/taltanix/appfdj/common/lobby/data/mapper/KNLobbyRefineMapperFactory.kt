/*
 * Chooses the refine proxy mapper for a widget carousel type. Both illiko types go to the illiko
 * mapper with their matching illiko lobby id and only each proxy's game value, while the bingo
 * type gets the bingo mapper with the full game proxies. Both mappers come from Kodein, resolved
 * with the lobby id given to the constructor.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.bingo.KNBingoLobbyRefineMapperProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.illiko.KNIllikoLobbyRefineMapperProtocol
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyRefineMapperFactory(
    override val di: DI,
    lobbyID: KNLobbyIdEnum,
) : KNLobbyRefineMapperFactoryProtocol,
    DIAware {
    /**
     * Resolved lazily by Kodein, so a missing binding surfaces only when a branch first uses this
     * mapper.
     */
    private val bingoLobbyRefineMapper: KNBingoLobbyRefineMapperProtocol by instance(arg = lobbyID)
    private val illikoLobbyRefineMapper: KNIllikoLobbyRefineMapperProtocol by instance(arg = lobbyID)

    /**
     * The when has no else, so adding a carousel type breaks compilation until it is mapped here.
     */
    override fun getRefineProxy(
        type: KNDrupalWidgetCarouselTypeEnum,
        games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>,
    ): KNLobbyRefineProxy =
        when (type) {
            KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE -> illikoLobbyRefineMapper.toIllikoLobbyRefineProxy(KNIllikoLobbyIdEnum.GRATTAGE, games.map { it.game })
            KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB -> illikoLobbyRefineMapper.toIllikoLobbyRefineProxy(KNIllikoLobbyIdEnum.EXCLU_WEB, games.map { it.game })
            KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO -> bingoLobbyRefineMapper.toBingoLobbyRefineProxy(games)
        }
}
