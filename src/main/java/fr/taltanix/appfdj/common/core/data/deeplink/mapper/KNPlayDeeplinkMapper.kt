/*
 * Turns a play deeplink string into a navigation proxy. The base class's getDeeplinkUrl checks the
 * string against the PLAY entry with the MATCHES host rule, and the first capture group of the
 * PLAY host regex gives a game id. The literal id "pack" leads to the pack screens, while any
 * other id is resolved to a game type through gamesConfigWorker, which also supplies launcher URIs
 * for ILLIKO and Bingo. An unmatched url, an empty id, a missing required parameter or an
 * unsupported game type makes toDeeplinkProxy return null. Three direct builders create the same
 * proxies from typed arguments, without parsing a url.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * [KNPlayDeeplinkMapperProtocol] implementation for [KNPlayDeeplinkMapperProtocol].
 *
 * @property di [DI] instance.
 * @property gamesConfigWorker [KNGamesConfigWorkerProtocol] injected instance.
 */
class KNPlayDeeplinkMapper(override val di: DI) :
        KNAbstractDeeplinkMapper(di),
        KNPlayDeeplinkMapperProtocol {
    /* Dependencies */
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    /**
     * Method to get the right bet preference according to the game type.
     *
     * @param gameType [KNGameTypeEnum] instance.
     * @param isRetail [Boolean] info.
     * @return [KNBetPreferenceEnum] instance.
     */
    private fun getPreference(
            gameType: KNGameTypeEnum,
            isRetail: Boolean = false
    ): KNBetPreferenceEnum =
            when {
                // The retail flag wins, and AMIGO is always RETAIL. For example, (AMIGO, false)
                // gives RETAIL, (any other type, true) gives RETAIL, and (any other type, false)
                // gives ONLINE.
                isRetail || gameType == KNGameTypeEnum.AMIGO -> KNBetPreferenceEnum.RETAIL
                else -> KNBetPreferenceEnum.ONLINE
            }

    /* KNPlayDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // Get expected deeplink url.
        val deeplinkUrl = deeplink.getDeeplinkUrl(
                KNDeeplinkEnum.PLAY,
                KNHostMatchRuleEnum.MATCHES
        )

        // Check if the deeplink url has to be handled.
        return deeplinkUrl?.let { url ->
            // Compute deeplink value regex.
            val regex = KNDeeplinkEnum.PLAY.host.find(url.host)

            // Extract game id.
            val gameId = regex?.destructured?.match?.groupValues?.get(1)

            // Check game type.
            gameId?.takeIf {
                // If the host matched but the capture group is empty, the result is null, the same
                // as no match.
                it.isNotEmpty()
            }?.let {
                // Check if it's a pack game.
                if (it == "pack") {
                    // Extract pack id.
                    val packId = url.parameters["id"]

                    // Check if pack id exists.
                    if (packId.isNullOrEmpty()) {
                        // Redirect to pack lobby.
                        KNDeeplinkProxy.KNPlayPackLobbyProxy
                    } else {
                        // Redirect to pack pdp.
                        KNDeeplinkProxy.KNPlayPackProxy(
                                packId
                        )
                    }
                    // Otherwise, redirect to play.
                } else {
                    // Resolve game type.
                    val gameType =
                            gamesConfigWorker.getGameTypeByGameId(it)

                    // And create proxy accordingly.
                    when {
                        // The branches are tried in order, so the isRTG test runs before the
                        // ILLIKO and BINGO equality checks. The "retail" parameter counts as true
                        // only for a case-insensitive "true", and a missing value gives false.
                        gameType.isRTG -> {
                            // Extract retail information.
                            val retail = url.parameters["retail"].toBoolean()

                            // Extract mode information.
                            val mode = url.parameters["mode"]?.let {
                                // A missing "mode" parameter falls back to CLASSIC, and a present
                                // value is handed to KNBetModeEnum.invoke.
                                mode ->
                                KNBetModeEnum.invoke(
                                        mode
                                )
                            } ?: KNBetModeEnum.CLASSIC

                            // Extract drawMask information.
                            val drawMask = url.parameters["drawMask"]?.let {
                                // A value that is not an integer, such as "abc", becomes null, the
                                // same as a missing parameter, and does not reject the deeplink.
                                // For example, "12" gives 12.
                                drawMask ->
                                drawMask.toIntOrNull()
                            }

                            // The retail flag from the url only affects the preference, through
                            // getPreference.
                            KNDeeplinkProxy.KNPlayProxy(
                                    gameType,
                                    mode,
                                    drawMask,
                                    getPreference(gameType, retail)
                            )
                        }
                        // Check if game type is ILLIKO.
                        gameType == KNGameTypeEnum.ILLIKO -> {
                            // Extract ILLIKO information.
                            val gameCode = url.parameters["gameCode"]
                            // The three ILLIKO parameters are read independently.
                            val offerCode = url.parameters["offerCode"]
                            // All three are checked together below.
                            val provider = url.parameters["provider"]

                            // Each of the three must be present and non-empty. If any one is
                            // missing, the whole deeplink is rejected instead of opening a default
                            // ILLIKO screen.
                            if (gameCode.isNullOrEmpty() || offerCode.isNullOrEmpty()
                                || provider.isNullOrEmpty()
                            ) {
                                // This null becomes the return value of toDeeplinkProxy.
                                null
                            } else {
                                // The isNullOrEmpty checks smart-cast the three values to non-null
                                // String here. The launcher URI is built from the same three
                                // values, in the order gameCode, offerCode, provider.
                                KNDeeplinkProxy.KNPlayIllikoProxy(
                                        gameType,
                                        gameCode,
                                        offerCode,
                                        provider,
                                        gamesConfigWorker.getIllikoLauncherUri(
                                                gameCode,
                                                offerCode,
                                                provider
                                        )
                                )
                            }
                        }
                        // The Bingo branch needs only a non-empty "bingoID" parameter.
                        gameType == KNGameTypeEnum.BINGO -> {
                            // Extract Bingo information.
                            val bingoID = url.parameters["bingoID"]

                            // A missing or empty bingoID gives null, so no proxy is created.
                            bingoID?.takeIf {
                                // An empty string is rejected the same way as an absent one.
                                it.isNotEmpty()
                            }?.let {
                                // The platform is always null for url-driven Bingo launches,
                                // unlike toPlayBingoDeeplinkProxy, which forwards the caller's
                                // platform.
                                id ->
                                KNDeeplinkProxy.KNPlayBingoProxy(
                                        gameType,
                                        id,
                                        gamesConfigWorker.getBingoRoomLauncherUri(id, null)
                                )
                            }
                        }
                        else -> null
                    }
                }
            }
        }
    }

    /**
     * Builds a Bingo proxy directly, with no url matching. The platform, which may be null, is
     * passed to the launcher URI lookup.
     */
    override fun toPlayBingoDeeplinkProxy(
            gameID: String,
            platform: String?
    ): KNDeeplinkProxy.KNPlayBingoProxy =
            KNDeeplinkProxy.KNPlayBingoProxy(
                    KNGameTypeEnum.BINGO,
                    gameID,
                    gamesConfigWorker.getBingoRoomLauncherUri(gameID, platform)
            )

    /**
     * Named arguments leave the other KNPlayProxy values at their defaults. The preference comes
     * from getPreference with isRetail false, so AMIGO gives RETAIL and other types give ONLINE.
     */
    override fun toPlayDeeplinkProxy(gameType: KNGameTypeEnum): KNDeeplinkProxy.KNPlayProxy =
            KNDeeplinkProxy.KNPlayProxy(
                    gameType = gameType,
                    preference = getPreference(gameType)
            )

    /**
     * The parameters arrive as provider, offerCode, gameCode, but the proxy and
     * getIllikoLauncherUri take them as gameCode, offerCode, provider. All three are Strings, so
     * swapping positions when editing would compile silently.
     */
    override fun toPlayIllikoDeeplinkProxy(
            provider: String,
            offerCode: String,
            gameCode: String
    ): KNDeeplinkProxy.KNPlayIllikoProxy =
            KNDeeplinkProxy.KNPlayIllikoProxy(
                    KNGameTypeEnum.ILLIKO,
                    gameCode,
                    offerCode,
                    provider,
                    gamesConfigWorker.getIllikoLauncherUri(gameCode, offerCode, provider)
            )
}
