/*
 * Turns sections of a decoded KNCatalog into the proxies the app reads: per-game and global
 * feature flags, general settings, and rule, webview and service urls. Flags go through the
 * private isEnabled extension, which resolves each per-OS flag for the OS given at construction
 * through KNCatalogMapper.isFeatureEnabled. Urls go through completeWithEnvAndDeviceConfig with
 * the env and device configs the caller passes, so those configs must be ready before any of the
 * three url methods is called. The class keeps no state besides the OS, so each method can be
 * called alone and in any order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceConfigBool
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesAmigoProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesEdmsProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesEumlProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesKenoProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesLotoProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGeneralProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRulesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNServicesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNWebviewsProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum

/**
 * Feature flags are read for the given OS. Urls get their env and device placeholders filled, a
 * missing url becoming "".
 */
internal class KNCatalogTmpFeatureMapper(private val os: DeviceOSModelEnum) : KNCatalogTmpFeatureMapperProtocol {

    /**
     * Every flag read in this class goes through here. All of them are therefore resolved for the
     * OS given at construction, and no method takes an OS of its own.
     */
    private fun KNDeviceConfigBool.isEnabled(): Boolean = KNCatalogMapper.isFeatureEnabled(os, this)

    /**
     * Only the result and retail flags of the amigo section are read.
     */
    override fun toCatalogTmpFeatureAmigoProxy(catalog: KNCatalog): KNFeaturesAmigoProxy =
        catalog.features.amigo.run {
            KNFeaturesAmigoProxy(
                isResultEnabled = isResultEnabled.isEnabled(),
                isRetailPdjEnabled = isRetailPdjEnabled.isEnabled(),
            )
        }

    /**
     * Same fallbacks as the proxy's own defaults: 300 s of session refresh, 30 s of webview
     * timeout and empty texts.
     */
    override fun toCatalogTmpFeatureGeneralProxy(catalog: KNCatalog): KNGeneralProxy =
        catalog.general.run {
            // These are plain catalog fields, not per-OS flags, so the OS plays no part. Only null
            // falls back: a value the catalog does hold is kept as is, even 0 seconds or an empty
            // regex.
            KNGeneralProxy(
                refreshSessionTime = refreshSessionTime ?: 300,
                prestoTicketsUrlRegex = prestoTicketsUrlRegex ?: "",
                prestoTicketsManualInputRegex = prestoTicketsManualInputRegex ?: "",
                fdjTicketsManualInputRegex = fdjTicketsManualInputRegex ?: "",
                timeoutWebview = timeoutWebview ?: 30,
                serviceClientPhoneNumber = serviceClientPhoneNumber ?: "",
                serviceDrawTVPhoneNumber = serviceDrawTVPhoneNumber ?: "",
                youtubeVideoReplayUrl = youtubeVideoReplayUrl ?: "",
            )
        }

    /**
     * Loto and euml read the same five flags. Keno reads four of them, all but the draw-day
     * jackpot. Eurodreams reads three, with raffle in place of the result and bet-recap flags.
     */
    override fun toCatalogTmpFeatureLotoProxy(catalog: KNCatalog): KNFeaturesLotoProxy =
        catalog.features.loto.run {
            KNFeaturesLotoProxy(
                isResultEnabled = isResultEnabled.isEnabled(),
                isOnlinePdjEnabled = isOnlinePdjEnabled.isEnabled(),
                isRetailPdjEnabled = isRetailPdjEnabled.isEnabled(),
                isNewBetRecapOptionEnabled = isNewBetRecapOptionEnabled.isEnabled(),
                isDrawDayJackpotEnabled = isDrawDayJackpotEnabled.isEnabled(),
            )
        }

    /**
     * Eurodreams is the only game here whose proxy carries a raffle flag.
     */
    override fun toCatalogTmpFeatureEuroDreamsProxy(catalog: KNCatalog): KNFeaturesEdmsProxy =
        catalog.features.eurodreams.run {
            KNFeaturesEdmsProxy(
                isOnlinePdjEnabled = isOnlinePdjEnabled.isEnabled(),
                isRetailPdjEnabled = isRetailPdjEnabled.isEnabled(),
                isRaffleEnabled = isRaffleEnabled.isEnabled(),
            )
        }

    override fun toCatalogTmpFeatureEuromillionsProxy(catalog: KNCatalog): KNFeaturesEumlProxy =
        catalog.features.euml.run {
            // Same five flags as loto, in the same order.
            KNFeaturesEumlProxy(
                isResultEnabled = isResultEnabled.isEnabled(),
                isOnlinePdjEnabled = isOnlinePdjEnabled.isEnabled(),
                isRetailPdjEnabled = isRetailPdjEnabled.isEnabled(),
                isNewBetRecapOptionEnabled = isNewBetRecapOptionEnabled.isEnabled(),
                isDrawDayJackpotEnabled = isDrawDayJackpotEnabled.isEnabled(),
            )
        }

    /**
     * Keno's proxy has no draw-day jackpot flag; its other four flags match loto's.
     */
    override fun toCatalogTmpFeatureKenoProxy(catalog: KNCatalog): KNFeaturesKenoProxy =
        catalog.features.keno.run {
            KNFeaturesKenoProxy(
                isResultEnabled = isResultEnabled.isEnabled(),
                isOnlinePdjEnabled = isOnlinePdjEnabled.isEnabled(),
                isRetailPdjEnabled = isRetailPdjEnabled.isEnabled(),
                isNewBetRecapOptionEnabled = isNewBetRecapOptionEnabled.isEnabled(),
            )
        }

    /**
     * All thirteen rule urls go through the same completion with the same env and device configs.
     * A placeholder value changed in either config therefore changes every rule url at once.
     */
    override fun toCatalogTmpFeatureRulesProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNRulesProxy = catalog.rules.run {
        KNRulesProxy(
            gameAddiction = gameAddiction.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            anj = anj.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            arjel = arjel.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            fdj = fdj.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            loto = loto.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            euromillions = euromillions.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            joker = joker.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            keno = keno.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            amigo = amigo.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            bingo = bingo.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            qod = qod.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            qvgdm = qvgdm.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            abo = abo.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
        )
    }

    /**
     * Thirteen webview urls, completed in the same way as the rules. Each one keeps its catalog
     * name in the proxy, spelling included.
     */
    override fun toCatalogTmpFeatureWebviewsProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNWebviewsProxy = catalog.webviews.run {
        KNWebviewsProxy(
            playscanStatus = playscanStatus.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            authentication = authentication.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            subscribe = subscribe.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            webAppQod = webAppQod.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            webappQvgdm = webappQvgdm.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            webappApoal = webappApoal.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            responsibleGaming = responsibleGaming.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            faq = faq.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            privacyPolicy = privacyPolicy.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            partners = partners.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            parisSportif = parisSportif.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            missionPatrimoine = missionPatrimoine.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            missionNature = missionNature.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
        )
    }

    /**
     * The instant games category url is the games details-by-category service; the launcher is
     * the instant games play service.
     */
    override fun toCatalogTmpFeatureServicesProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNServicesProxy = catalog.services.run {
        // illiko and game are nullable sections. When a section is missing, the safe call hands
        // completeWithEnvAndDeviceConfig a null url, so that extension takes a nullable receiver.
        // Of the instant game services only obteVik and play are read here; obteVik2023,
        // lobbyGrattage, lobbyExcluWeb and gamificationIF are not.
        KNServicesProxy(
            datamatrix = datamatrix.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            obteVikIlliko = illiko?.obteVik.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            categoryIlliko = game?.detailsByFalconCategory.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            launcherIlliko = illiko?.play.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            geolocalisation = geolocalisation.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            voucherChecker = voucherChecker.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
            zentaTix = zentaTix.completeWithEnvAndDeviceConfig(envConfig, deviceConfig),
        )
    }

    /**
     * Global flags come from features.global, apart from the per-game sections read above. This
     * method does not combine the two, so any rule joining a game's global switch with its own
     * flags is left to the caller.
     */
    override fun toCatalogTmpFeaturesProxy(catalog: KNCatalog): KNFeaturesProxy =
        catalog.features.global.run {
            KNFeaturesProxy(
                isAuthenticationEnabled = isAuthenticationEnabled.isEnabled(),
                isLotoEnabled = isLotoEnabled.isEnabled(),
                isEumlEnabled = isEumlEnabled.isEnabled(),
                isKenoEnabled = isKenoEnabled.isEnabled(),
                isAmigoEnabled = isAmigoEnabled.isEnabled(),
                isBetRecapWelriLiaEnabled = isBetRecapWelriLiaEnabled.isEnabled(),
            )
        }
}
