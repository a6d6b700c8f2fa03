/*
 * Turns a KNCatalog into the games section of the app configuration: the game API endpoints plus
 * one proxy per game. toCatalogGamesProxy is the entry point. It calls one builder per game and
 * gathers the results into a KNGamesConfigProxy. All the draw-style games go through
 * generateRTGGameProperties. That helper replaces null catalog values with defaults and passes the
 * rules text and config field through completeWithEnvAndDeviceConfig, using the caller's envConfig
 * and deviceConfig. Illiko is built from the Big Spin, RDLC and gamification builders. The only
 * state is the os given at construction, which every feature-flag check receives.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGameConfig
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBigSpinGameConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBigSpinGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBingoGameConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBingoGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGamesApiConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGamesConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGamificationGameConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGamificationGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNIllikoGameConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNIllikoGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRDLCGameConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGameConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGameWelriLiaHoursProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGameDrawHoursProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGameFeatureProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNSMJGProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum

/**
 * Exemple d'une implémentation de [KNCatalogGameMapperProtocol].
 */
class KNCatalogGameMapper(private val os: DeviceOSModelEnum) : KNCatalogGameMapperProtocol {
    /**
     * Every builder receives the same catalog, envConfig and deviceConfig. The two mission
     * builders take only the catalog, because nothing in them goes through
     * completeWithEnvAndDeviceConfig.
     */
    override fun toCatalogGamesProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNGamesConfigProxy {
        // The three API fields reach `catalog.services.game` through a safe call. When that
        // section is null, each receiver handed to completeWithEnvAndDeviceConfig is null, and the
        // resulting field is whatever that extension returns for null.
        return KNGamesConfigProxy(
            api = KNGamesApiConfigProxy(
                previewByBingoID = catalog.services.game?.bingoIDPreview.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
                details = catalog.services.game?.details.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
                detailsByFalconCategory = catalog.services.game?.detailsByFalconCategory.completeWithEnvAndDeviceConfig(envConfig, deviceConfig)
            ),
            loto = toCatalogLotoProxy(catalog, envConfig, deviceConfig),
            superLoto = toCatalogSuperLotoProxy(catalog, envConfig, deviceConfig),
            grandLoto = toCatalogGrandLotoProxy(catalog, envConfig, deviceConfig),
            euromillions = toCatalogEuromillionsProxy(catalog, envConfig, deviceConfig),
            eurodreams = toCatalogEurodreamsProxy(catalog, envConfig, deviceConfig),
            crescendo = toCatalogCrescendoProxy(catalog, envConfig, deviceConfig),
            myMillion = toCatalogMyMillionProxy(catalog, envConfig, deviceConfig),
            keno = toCatalogKenoProxy(catalog, envConfig, deviceConfig),
            amigo = toCatalogAmigoProxy(catalog, envConfig, deviceConfig),
            illiko = toCatalogIllikoProxy(catalog, envConfig, deviceConfig),
            bingo = toCatalogBingoProxy(catalog, envConfig, deviceConfig),
            missionPatrimoine = toCatalogMissionPatrimoineProxy(catalog),
            missionNature = toCatalogMissionNatureProxy(catalog)
        )
    }

    /**
     * Shared builder for the draw-style games. `className` becomes the proxy's gameId, and
     * `isFeatureEnabled` is stored exactly as given. `rules` must already be completed by the
     * caller; only `gameConfig.config` is completed here.
     */
    private fun generateRTGGameProperties(
        rules: String?,
        gameConfig: KNGameConfig,
        isFeatureEnabled: Boolean,
        className:String,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNRTGGameConfigProxy {
        // Null scalars get defaults: rule, gameCode, offerCode and title become "", drawMasks
        // becomes 0 and gameEid becomes an empty list. Jackpot bounds, raffleAmount, nbWinner and
        // thumbnail keep their nulls. For example, a config with gameCode null and drawMasks 3
        // gives gameCode "" and drawMasks 3.
        return KNRTGGameConfigProxy(
            rule = rules ?: "",
            feature = KNRTGGameFeatureProxy(enabled = isFeatureEnabled),
            properties = KNRTGGamePropertiesProxy(
                drawMasks = gameConfig.drawMasks ?: 0,
                gameId = className,
                gameEid = gameConfig.gameEid ?: listOf(),
                gameCode = gameConfig.gameCode ?: "",
                offerCode = gameConfig.offerCode ?: "",
                title = gameConfig.title ?: "",
                jackpotMin = gameConfig.jackpotMin,
                jackpotMax = gameConfig.jackpotMax,
                raffleAmount = gameConfig.raffleAmount,
                nbWinner = gameConfig.nbWinner,
                welriLiaHours = gameConfig.welriLiaHours.let {
                    // The hours are kept only when both start and end carry an hour and a minute.
                    // If the object, either end, or any of those four numbers is null, the whole
                    // field becomes null instead of being partly filled. These checks also let the
                    // compiler smart-cast the values read below.
                    if (it?.start?.hour == null || it.start.minute == null || it.end?.hour == null || it.end.minute == null) return@let null
                    // Only hour and minute are set for start and end here, so index takes the
                    // draw-hours proxy's default. In the draw-close list, index is filled from the
                    // catalog.
                    KNRTGGameWelriLiaHoursProxy(
                        start = KNRTGGameDrawHoursProxy(
                            hour = it.start.hour, minute = it.start.minute
                        ),
                        end = KNRTGGameDrawHoursProxy(
                            hour = it.end.hour, minute = it.end.minute
                        )
                    )
                },
                drawCloseHours = gameConfig.drawCloseHours?.map {
                    // Each draw-close entry must have hour, minute and index. A null in any of
                    // them throws NullPointerException and stops the whole games mapping. A null
                    // list maps to null, and an empty list maps to an empty list.
                    KNRTGGameDrawHoursProxy(
                        hour = it.hour!!, minute = it.minute!!, index = it.index!!
                    )
                },
                config = gameConfig.config.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
                thumbnail = gameConfig.thumbnail,
                smjg = gameConfig.smjg?.let {
                    // smjg is copied field by field with no defaults, and a null smjg stays null.
                    KNSMJGProxy(
                        wageringEndsAt = it.wageringEndsAt,
                        type = it.type,
                        amount = it.amount
                    )
                }
            )
        )
    }

    /**
     * Loto reads the loto rules, the loto game config and the isLotoEnabled flag, and uses gameId
     * "loto".
     */
    fun toCatalogLotoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.loto.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.loto,
            isFeatureEnabled = KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isLotoEnabled),
            className = "loto",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Super Loto uses the loto rules text and the isLotoEnabled flag, just like Loto. That one
     * flag therefore enables or disables loto, superloto and grandloto together; only the game
     * config and gameId differ.
     */
    fun toCatalogSuperLotoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.loto.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.superloto,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isLotoEnabled),
            className = "superloto",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Grand Loto uses the loto rules and the isLotoEnabled flag in the same way; only its game
     * config and gameId are its own.
     */
    fun toCatalogGrandLotoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.loto.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.grandloto,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isLotoEnabled),
            className = "grandloto",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Euromillions reads its own rules and config, and its flag is isEumlEnabled.
     */
    fun toCatalogEuromillionsProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.euromillions.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.euromillions,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isEumlEnabled),
            className = "euromillions",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Eurodreams reads its own rules, config and isEurodreamsEnabled flag.
     */
    fun toCatalogEurodreamsProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.eurodreams.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.eurodreams,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isEurodreamsEnabled),
            className = "eurodreams",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Crescendo reads its own rules, config and isCrescendoEnabled flag.
     */
    fun toCatalogCrescendoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.crescendo.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.crescendo,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isCrescendoEnabled),
            className = "crescendo",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * My Million uses the euromillions rules text and the isEumlEnabled flag, so it is enabled or
     * disabled together with Euromillions. Only its game config and gameId "mymillion" are its
     * own.
     */
    fun toCatalogMyMillionProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.euromillions.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.mymillion,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isEumlEnabled),
            className = "mymillion",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Keno reads its own rules, config and isKenoEnabled flag.
     */
    fun toCatalogKenoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.keno.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.keno,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isKenoEnabled),
            className = "keno",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Amigo reads its own rules, config and isAmigoEnabled flag.
     */
    fun toCatalogAmigoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNRTGGameConfigProxy {
        return this.generateRTGGameProperties(rules = catalog.rules.amigo.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            gameConfig = catalog.config.games.amigo,
            isFeatureEnabled= KNCatalogMapper.isFeatureEnabled(os, catalog.features.global.isAmigoEnabled),
            className = "amigo",
            envConfig = envConfig,
            deviceConfig = deviceConfig
        )
    }

    /**
     * Illiko's gameId is fixed to "illiko", and a null offerCode list becomes an empty list. Of
     * the three sub-configs, only Big Spin needs envConfig and deviceConfig, because it completes
     * a URL.
     */
    fun toCatalogIllikoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNIllikoGameConfigProxy {
        return KNIllikoGameConfigProxy(
            properties = KNIllikoGamePropertiesProxy(
                gameId = "illiko",
                offerCode = catalog.config.games.illiko.offerCode ?: listOf()
            ),
            bigSpinConfig = toCatalogBigSpinProxy(catalog, envConfig, deviceConfig),
            rdlcConfig = toCatalogRDLCProxy(catalog),
            gamificationConfig = toCatalogGamificationProxy(catalog)
        )
    }

    /**
     * One proxy per catalog entry, in catalog order. An empty list gives empty `properties`.
     * Missing codes become "" and a missing `maxElements` becomes 0.
     */
    fun toCatalogGamificationProxy(catalog: KNCatalog): KNGamificationGameConfigProxy {
        // The property values are passed by position, so the order gameCode, offerCode,
        // maxElements must match the constructor of KNGamificationGamePropertiesProxy.
        return KNGamificationGameConfigProxy(
            properties = catalog.config.games.gamification.map { game ->
                KNGamificationGamePropertiesProxy(
                    game.gameCode ?: "",
                    game.offerCode ?: "",
                    game.maxElements ?: 0
                )
            }
        )
    }

    /**
     * Each RDLC code that is null becomes "". Nothing here is completed with the env or device
     * config.
     */
    fun toCatalogRDLCProxy(catalog: KNCatalog): KNRDLCGameConfigProxy {
        return KNRDLCGameConfigProxy(
            gameCode = catalog.config.games.rdlc.gameCode ?: "",
            offerCode = catalog.config.games.rdlc.offerCode ?: ""
        )
    }

    /**
     * Each Big Spin code that is null becomes "". The replay video URL goes through
     * completeWithEnvAndDeviceConfig, so its result depends on both configs passed in.
     */
    fun toCatalogBigSpinProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNBigSpinGameConfigProxy {
        return KNBigSpinGameConfigProxy(
            properties = KNBigSpinGamePropertiesProxy(
                catalog.config.games.bigSpin.gameCode ?: "",
                catalog.config.games.bigSpin.offerCode ?: ""
            ),
            replayVideo = catalog.config.games.bigSpin.replayVideoUrl.completeWithEnvAndDeviceConfig(envConfig, deviceConfig)
        )
    }

    /**
     * Bingo's gameId is fixed to "bingo". Unlike the other builders, its offerCode is passed
     * through unchanged with no default, so a null in the catalog stays null.
     */
    fun toCatalogBingoProxy(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNBingoGameConfigProxy {
        return KNBingoGameConfigProxy(
            properties = KNBingoGamePropertiesProxy(
                gameId = "bingo",
                offerCode = catalog.config.games.bingo.offerCode,
            ),
        )
    }

    /**
     * A null list becomes an empty list. Otherwise the catalog's own list reference is returned,
     * not a copy.
     */
    fun toCatalogMissionPatrimoineProxy(catalog: KNCatalog): List<String> {
        return catalog.config.games.missionPatrimoine ?: listOf()
    }

    /**
     * Same rule as Mission Patrimoine: a null list becomes empty, and otherwise the catalog's list
     * reference is returned.
     */
    fun toCatalogMissionNatureProxy(catalog: KNCatalog): List<String> {
        return catalog.config.games.missionNature ?: listOf()
    }
}
