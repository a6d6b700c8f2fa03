package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetIllikoSessionServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBingoServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.api.KNZalveLiaServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawInfoServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawOfferServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNIllikoServices
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNJalvaRelFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAccountApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAccountConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAccountFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAccountPropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAccountWebappProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetVelsazaApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMineTiaApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetGameConfigApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetMultichancesApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetOnlineFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetRetailFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRenvaVexApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBingoApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBingoConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBingoPropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNZalveLiaFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawResultFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNIllikoApiProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNIllikoConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNIllikoPropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMRCDConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMRCDServicesProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum

/**
 * Maps a [KNCatalog] instance to a set of feature configuration-related proxies,
 * based on the current device environment and target OS.
 *
 * This mapper is responsible for exposing feature flags and service endpoints
 * for authentication, betting, draws, Illiko games, Bingo, and MRCD, while
 * applying environment and device-specific configuration.
 *
 * @param os Target device OS model used to resolve OS-specific feature flags.
 */
class KNCatalogFeatureMapper(
    private val os: DeviceOSModelEnum
) : KNCatalogFeatureMapperProtocol {

    /**
     * Builds the account configuration generic proxy from the catalog.
     * Builds account settings + webviews + feature flags + services.
     *
     * @param catalog The catalog
     * @param envConfig The current environment config
     * @param deviceConfig The current device config
     *
     * @return KNAccountConfigProxy
     *
     * @see KNAccountConfigProxy
     */
    override fun toCatalogAccountProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNAccountConfigProxy {
        // The OS passed to the constructor is fixed for the life of this mapper, so every feature
        // flag built by any method here is resolved for that same OS. Every webview and service
        // entry is completed with the same environment and device config given to the method.
        // Building proxies for another OS needs another mapper instance. When the catalog gives no
        // credential validation timeout, 10 is used; no unit is set here, so whoever reads the
        // property decides what 10 means. The webviews and the jwtToken service are read straight
        // from their parents without a safe call. Only the authentication flag is resolved for the
        // account feature.
        return KNAccountConfigProxy(
            properties = KNAccountPropertiesProxy(
                credentialValidationTimeout = catalog.general.timeoutCredentialValidation ?: 10
            ),
            webapp = KNAccountWebappProxy(
                playscanStatus = catalog.webviews.playscanStatus.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                authentication = catalog.webviews.authentication.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                subscription = catalog.webviews.subscribe.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                limits = catalog.webviews.limits.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                )
            ),
            feature = KNAccountFeatureProxy(
                authenticationEnabled = KNCatalogMapper.isFeatureEnabled(
                    os,
                    catalog.features.global.isAuthenticationEnabled
                )
            ),
            api = KNAccountApiProxy(
                jwt = catalog.services.jwtToken.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                )
            )
        )
    }

    /**
     * Builds the bet configuration generic proxy from the catalog.
     * Builds bet services + feature flags.
     *
     * @param catalog The catalog
     * @param envConfig The current environment config
     * @param deviceConfig The current device config
     *
     * @return KNBetConfigProxy
     *
     * @see KNBetConfigProxy
     */
    override fun toCatalogBetProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNBetConfigProxy {
        // Each endpoint is read through a safe call on its group (bet, zalveLia,
        // drawOffer). Kotlin does not skip the rest of the chain after `?.`, so when a group is
        // absent, completeWithEnvAndDeviceConfig is still called, with a null receiver. What it
        // returns then is what ends up in the proxy. The three groups are independent: a catalog
        // with no bet group can still fill the velsaza and game config entries. Several
        // proxy fields have names unlike their catalog keys. lastbet feeds bsFinder,
        // multichancesConfig feeds meCcConfig, multichancesDetails feeds multiChances, and confirm
        // feeds betJalvaRelConfirm. A rename on either side has to be carried across here by hand.
        // Feature coverage is uneven on purpose of the proxy shapes. Online covers loto, euml,
        // eurodreams and keno. Retail adds amigo to those four. Velsaza and jalvaRel cover
        // only loto, euml and eurodreams. Adding a game to a catalog feature block has no effect
        // until a matching field is added to the proxy and wired here.
        return KNBetConfigProxy(
            api = KNBetApiProxy(
                config = catalog.services.bet?.config.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                flash = catalog.services.bet?.flash.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                validation = KNRenvaVexApiProxy(
                    bet = catalog.services.bet?.bet.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    betSubscription = catalog.services.bet?.betSubscription.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    betESA = catalog.services.bet?.betESA.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    )
                ),
                details = KNMineTiaApiProxy(
                    last = catalog.services.bet?.lastbet.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    details = catalog.services.bet?.details.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    )
                ),
                velsaza = KNBetVelsazaApiProxy(
                    list = catalog.services.zalveLia?.list.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    detail = catalog.services.zalveLia?.detail.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    delete = catalog.services.zalveLia?.delete.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    )
                ),
                betGameConfig = KNBetGameConfigApiProxy(
                    games = catalog.services.drawOffer?.games.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    packTypes = catalog.services.drawOffer?.packtypes.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    packTypeById = catalog.services.drawOffer?.packtypeById.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    )
                ),
                multichances = KNBetMultichancesApiProxy(
                    config = catalog.services.bet?.multichancesConfig.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    ),
                    details = catalog.services.bet?.multichancesDetails.completeWithEnvAndDeviceConfig(
                        envConfig,
                        deviceConfig
                    )
                ),
                history = catalog.services.bet?.history.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                aboPlushistory = catalog.services.bet?.jalvaRelHistory.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                jalvaRelDetails = catalog.services.bet?.jalvaRelDetails.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                jalvaRelDelete = catalog.services.bet?.jalvaRelDelete.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                confirm = catalog.services.bet?.confirm.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                )
            ),
            feature = KNBetFeatureProxy(
                online = KNBetOnlineFeatureProxy(
                    lotoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.loto.isOnlinePdjEnabled
                    ),
                    euromillionsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.euml.isOnlinePdjEnabled
                    ),
                    eurodreamsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.eurodreams.isOnlinePdjEnabled
                    ),
                    kenoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.keno.isOnlinePdjEnabled
                    ),
                ),
                retail = KNBetRetailFeatureProxy(
                    lotoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.loto.isRetailPdjEnabled
                    ),
                    euromillionsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.euml.isRetailPdjEnabled
                    ),
                    eurodreamsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.eurodreams.isRetailPdjEnabled
                    ),
                    kenoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.keno.isRetailPdjEnabled
                    ),
                    amigoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.amigo.isRetailPdjEnabled
                    ),
                ),
                zalveLia = KNZalveLiaFeatureProxy(
                    lotoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.loto.isZalveLiaEnabled
                    ),
                    euromillionsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.euml.isZalveLiaEnabled
                    ),
                    eurodreamsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.eurodreams.isZalveLiaEnabled
                    )
                ),
                jalvaRel = KNJalvaRelFeatureProxy(
                    lotoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.loto.isJalvaRelEnabled
                    ),
                    euromillionsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.euml.isJalvaRelEnabled
                    ),
                    eurodreamsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.eurodreams.isJalvaRelEnabled
                    ),
                )
            )
        )
    }

    /**
     * Builds the bingo configuration generic proxy from the catalog.
     * Builds bingo services + settings.
     *
     * @param catalog The catalog
     * @param envConfig The current environment config
     * @param deviceConfig The current device config
     *
     * @return KNBingoConfigProxy
     *
     * @see KNBingoConfigProxy
     */
    override fun toCatalogBingoProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNBingoConfigProxy {
        // All bingo endpoints come from the single bingo service group through safe calls. A
        // catalog without that group therefore hands a null receiver to
        // completeWithEnvAndDeviceConfig for all seven endpoints at once. The replay duration and
        // rooms refresh frequency are copied as they are from the bingo game config. Unlike the
        // account timeout and the Illiko refresh frequency, no fallback value is applied here.
        return KNBingoConfigProxy(
            api = KNBingoApiProxy(
                roomLauncher = catalog.services.bingo?.playRoom.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                replayDraw = catalog.services.bingo?.replayDraw.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                details = catalog.services.bingo?.details.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                config = catalog.services.bingo?.config.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                lobby = catalog.services.bingo?.lobby.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                roomDetails = catalog.services.bingo?.roomDetails.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                winners = catalog.services.bingo?.winners.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
            ),
            properties = KNBingoPropertiesProxy(
                bingoReplayDuration = catalog.config.games.bingo.bingoReplayDuration,
                bingoRoomsRefreshFrequency = catalog.config.games.bingo.bingoRoomsRefreshFrequency,
            )
        )
    }

    /**
     * Builds the draw configuration generic proxy from the catalog.
     * Builds draw services + feature flags.
     *
     * @param catalog The catalog
     * @param envConfig The current environment config
     * @param deviceConfig The current device config
     *
     * @return KNDrawConfigProxy
     *
     * @see KNDrawConfigProxy
     */
    override fun toCatalogDrawProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNDrawConfigProxy {
        // The three draw endpoints come only from the drawInfo service group. If it is absent,
        // each is completed from a null receiver. Result flags exist for loto, euml, keno and
        // amigo only. A eurodreams result flag in the catalog is not read by this method, even
        // though eurodreams has online, retail, velsaza and jalvaRel flags in the bet proxy.
        // Each flag is resolved for the OS given to this mapper.
        return KNDrawConfigProxy(
            api = KNDrawApiProxy(
                announceSTO = catalog.services.drawInfo?.announce.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                result = catalog.services.drawInfo?.drawResultListByDates.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                nextDraws = catalog.services.drawInfo?.nextDraws.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                )
            ),
            feature = KNDrawFeatureProxy(
                result = KNDrawResultFeatureProxy(
                    lotoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.loto.isResultEnabled
                    ),
                    euromillionsEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.euml.isResultEnabled
                    ),
                    kenoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.keno.isResultEnabled
                    ),
                    amigoEnabled = KNCatalogMapper.isFeatureEnabled(
                        os,
                        catalog.features.amigo.isResultEnabled
                    )
                )
            )
        )
    }

    /**
     * Builds the Illiko configuration generic proxy from the catalog.
     * Builds Illiko services + settings.
     *
     * @param catalog The catalog
     * @param envConfig The current environment config
     * @param deviceConfig The current device config
     *
     * @return KNIllikoConfigProxy
     *
     * @see KNIllikoConfigProxy
     */
    override fun toCatalogIllikoProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNIllikoConfigProxy {
        // The Illiko API proxy takes endpoints from two catalog groups. Lobby, play, super jackpot
        // and gamification entries come from illiko. Session authorize, state, start and presto
        // come from betIllikoSession. Either group may be absent without affecting the other, and
        // each absent one hands a null receiver to completeWithEnvAndDeviceConfig. When the
        // catalog has no super jackpot refresh frequency, 10000 is used. Read in milliseconds, as
        // the catalog key name states, that is a refresh every 10 seconds. The super jackpot
        // default value has no fallback here and is passed through unchanged.
        return KNIllikoConfigProxy(
            api = KNIllikoApiProxy(
                lobbyGrattage = catalog.services.illiko?.lobbyGrattage.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                lobbyExcluWeb = catalog.services.illiko?.lobbyExcluWeb.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                launcher = catalog.services.illiko?.play.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                obteVik = catalog.services.illiko?.obteVik.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                obteVik2023 = catalog.services.illiko?.obteVik2023.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                gamificationIF = catalog.services.illiko?.gamificationIF.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                authorizeSession = catalog.services.betIllikoSession?.authorizeSession.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                sessionState = catalog.services.betIllikoSession?.sessionState.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                sessionStart = catalog.services.betIllikoSession?.sessionStart.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                ),
                presto = catalog.services.betIllikoSession?.presto.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                )
            ),
            properties = KNIllikoPropertiesProxy(
                obteVikDefaultValue = catalog.config.games.illiko.obteVikDefaultValue,
                obteVikRefreshFrequencyMs = catalog.config.games.illiko.obteVikRefreshFrequencyMs
                    ?: 10000
            )
        )
    }

    /**
     * Builds the MRCD configuration generic proxy from the catalog.
     * Builds MRCD services.
     *
     * @param catalog The catalog
     * @param envConfig The current environment config
     * @param deviceConfig The current device config
     *
     * @return KNMRCDConfigProxy
     *
     * @see KNMRCDConfigProxy
     */
    override fun toCatalogMRCDProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNMRCDConfigProxy {
        // The MRCD link is the only value in this proxy. It is read from catalog.services
        // directly, without a safe call on an intermediate group, and completed with the same
        // environment and device config as every other endpoint.
        return KNMRCDConfigProxy(
            api = KNMRCDServicesProxy(
                baseUrl = catalog.services.mrcd.completeWithEnvAndDeviceConfig(
                    envConfig,
                    deviceConfig
                )
            )
        )
    }

}
