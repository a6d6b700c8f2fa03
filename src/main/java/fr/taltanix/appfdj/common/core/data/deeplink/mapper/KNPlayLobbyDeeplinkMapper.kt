package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI
import java.util.Locale

/**
 * [KNDeeplinkMapperProtocol] implementation for [KNDeeplinkEnum.PLAY_LOBBY].
 *
 * @param di [DI] instance.
 */
class KNPlayLobbyDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {
    /* KNDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // Get expected deeplink url.
        val deeplinkUrl = deeplink.getDeeplinkUrl(
                KNDeeplinkEnum.PLAY_LOBBY,
                KNHostMatchRuleEnum.MATCHES
        )

        // Check if the deeplink url has to be handled.
        return deeplinkUrl?.let { url ->
            // Compute deeplink value regex.
            val regex = KNDeeplinkEnum.PLAY_LOBBY.host.find(url.host)

            // Extract lobby id.
            val lobbyId = regex?.destructured?.match?.groupValues?.get(1)

            // Check lobby id.
            lobbyId?.takeIf {
                // An empty lobby id leaves the deeplink unhandled.
                it.isNotEmpty()
            }?.let {
                // Create proxy accordingly.
                when (KNDeeplinkLobbyTypeEnum.values().firstOrNull {
                    // The id must match exactly, including case. An unmatched id becomes UNKNOWN,
                    // which falls through to else and returns null.
                    lobby -> lobby.id == it
                } ?: KNDeeplinkLobbyTypeEnum.UNKNOWN) {
                    KNDeeplinkLobbyTypeEnum.BINGO -> KNDeeplinkProxy.KNPlayBingoLobbyProxy
                    KNDeeplinkLobbyTypeEnum.ILLIKO -> KNDeeplinkProxy.KNPlayIllikoLobbyProxy(
                            // Extract illiko lobby tab parameter.
                            url.parameters["tab"]?.let {
                                tab ->
                                // Extract illiko lobby tab.
                                KNIllikoLobbyIdEnum.values().firstOrNull {
                                    // Uppercasing with Locale.ROOT avoids locale-specific case
                                    // rules, so "grattage" matches GRATTAGE. An unknown or absent
                                    // tab falls back to GRATTAGE.
                                    enum ->
                                    enum.name == tab.uppercase(Locale.ROOT)
                                } ?: KNIllikoLobbyIdEnum.GRATTAGE
                            } ?: KNIllikoLobbyIdEnum.GRATTAGE
                    )
                    KNDeeplinkLobbyTypeEnum.CATALOG -> KNDeeplinkProxy.KNPlayCatalogLobbyProxy
                    else -> null
                }
            }
        }
    }
}
