/*
 * Assembles a single Kodein container for the app from a core module and a set of feature modules,
 * using the stores, workers and configuration passed to the constructor. The init block builds the
 * core module first, then the account, draw, bet and history modules that wrap it. The feature
 * containers are merged into one container, which is stored in the kodein field. After that, get()
 * hands out a wrapper around this container, and the override properties resolve a handful of
 * shared services from it on demand.
 */
package fr.taltanix.appfdj.common.di

import fr.taltanix.appfdj.common.account.bet.di.KNAccountBetDIModule
import fr.taltanix.appfdj.common.account.core.di.KNAccountCoreDIModule
import fr.taltanix.appfdj.common.account.core.store.KNAccountStoreProtocol
import fr.taltanix.appfdj.common.account.core.store.KNPlayscanProtectStoreProtocol
import fr.taltanix.appfdj.common.bets.bingo.di.KNBetBingoDIModule
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoParserProtocol
import fr.taltanix.appfdj.common.bets.details.di.KNMineTiaDIModule
import fr.taltanix.appfdj.common.bets.history.di.KNBetsJalvaRelHistoryDIModule
import fr.taltanix.appfdj.common.bets.history.di.KNSolviVexDIModule
import fr.taltanix.appfdj.common.bets.illiko.di.KNBetIllikoDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.di.KNBetRTGCoreDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.di.KNBetRTGCreationDIModule
import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.di.common.KNCoreDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.di.receipt.KNReceiptDIModule
import fr.taltanix.appfdj.common.core.store.datenow.KNDateStoreProtocol
import fr.taltanix.appfdj.common.core.store.featureFlipping.KNFrontFeatureFlippingStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNDeviceUIDStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNReceiptApiHelperProtocol
import fr.taltanix.appfdj.common.core.utils.ensureNeverFrozen
import fr.taltanix.appfdj.common.core.worker.common.KNDateFormatterProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNFrontApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingDelegateProtocol
import fr.taltanix.appfdj.common.draws.announce.di.KNDrawAnnounceDIModule
import fr.taltanix.appfdj.common.draws.core.di.KNDrawCoreDIModule
import fr.taltanix.appfdj.common.draws.result.di.KNDrawResultDIModule
import fr.taltanix.appfdj.common.draws.result.recap.di.KNDrawRecapDIModule
import fr.taltanix.appfdj.common.drupal.di.KNDrupalDIModule
import fr.taltanix.appfdj.common.games.sheet.di.KNDaldeRelDIModule
import fr.taltanix.appfdj.common.history.di.KNHistoryDIModule
import fr.taltanix.appfdj.common.lobby.di.KNLobbyDIModule
import fr.taltanix.appfdj.common.splashscreen.di.KNSplashScreenDIModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Only logger, dateNow, appConfiguration, frontApiWorker and dateFormatter are required. The
 * nullable collaborators are either bound only when present, or handed unchanged to the sub-module
 * that uses them.
 */
class KNDIModule(
    private val logger: KNLoggerProtocol,
    private val dateNow: KNDateStoreProtocol,
    private val tracking: KNTrackingDelegateProtocol?,
    private val favorites: KNBetGridFavoritesStoreProtocol?,
    private val frontFeatureFlippingStore: KNFrontFeatureFlippingStoreProtocol?,
    private val betBingoParser: KNBetBingoParserProtocol?,
    private val appConfiguration: KNAppConfiguration,
    private val frontApiWorker: KNFrontApiWorkerProtocol,
    private val playscanProtectStore: KNPlayscanProtectStoreProtocol?,
    private val dateFormatter: KNDateFormatterProtocol
) : KNDIModuleProtocol {

    /**
     * Assigned exactly once at the end of init. It is the only state that get() and the property
     * getters read.
     */
    private val kodein: DI

    init {
        // Runs before the container is built, on this object itself. The same helper is applied to
        // the finished binding tree once building is done.
        ensureNeverFrozen()

        // The builder lambda runs once, here. Every sub-module created inside it exists only to
        // supply bindings or to be passed as a dependency to another sub-module.
        val di = DI {
            // Root of the dependency chain. Account, draw, illiko, and the module assigned to
            // daldeRelDIModule take it directly, and the others reach it through those.
            val coreDIModule = KNCoreDIModule(
                appConfiguration = appConfiguration,
                dateNow = dateNow,
                logger = logger,
                trackingDelegate = tracking,
                frontApiWorker = frontApiWorker,
                dateFormatter = dateFormatter
            )
            // Each constructor takes the modules built on earlier lines, so reordering these
            // declarations would reference a module before it exists.
            val accountCoreDIModule = KNAccountCoreDIModule(coreDIModule)
            val accountBetDIModule = KNAccountBetDIModule(accountCoreDIModule)
            val drawCoreDIModule = KNDrawCoreDIModule(coreDIModule)
            val drawResultDIModule = KNDrawResultDIModule(drawCoreDIModule)
            val betHistoryDIModule = KNSolviVexDIModule(accountCoreDIModule)
            val betsJalvaRelHistoryDIModule = KNBetsJalvaRelHistoryDIModule(accountCoreDIModule)
            // Bingo builds on the module stored in betHistoryDIModule, not on the core module.
            // betBingoParser may be null and is passed through as is.
            val betBingoDIModule = KNBetBingoDIModule(
                solviVexDIModule = betHistoryDIModule,
                betBingoParser = betBingoParser
            )

            // Optional stores are only bound when they were provided
            frontFeatureFlippingStore?.let {
                // The provider returns the captured store on every lookup, so all resolvers share
                // the object given to the constructor. When the argument is null, no binding is
                // registered, and resolving this type from the container has no binding to use.
                bind<KNFrontFeatureFlippingStoreProtocol>() with provider { it }
            }

            playscanProtectStore?.let {
                bind<KNPlayscanProtectStoreProtocol>() with provider { it }
            }

            val betIllikoDIModule = KNBetIllikoDIModule(coreDIModule)
            // Combines bingo, illiko and draw core modules. The nullable favorites store is passed
            // through without a null check.
            val betRTGCoreDIModule = KNBetRTGCoreDIModule(
                betBingoDIModule = betBingoDIModule,
                betIllikoDIModule = betIllikoDIModule,
                drawCoreDIModule = drawCoreDIModule,
                favorites = favorites
            )
            val daldeRelDIModule = KNDaldeRelDIModule(coreDIModule)
            val historyDIModule = KNHistoryDIModule(betHistoryDIModule)
            val drawRecapDIModule = KNDrawRecapDIModule(drawResultDIModule)
            val drupalDIModule = KNDrupalDIModule(drawCoreDIModule)

            // importOnce adds the receipt module's bindings a single time, even if other code
            // tries to import the same module again.
            importOnce(KNReceiptDIModule().get())
            // With allowOverride = true, a binding brought in by an extend may replace one already
            // present for the same type. When several modules bind the same type, the extend order
            // therefore decides which binding ends up in the container.
            extend(KNLobbyDIModule(drupalDIModule).di.di, allowOverride = true)
            extend(KNDrupalDIModule(drawCoreDIModule).di.di, allowOverride = true)
            extend(KNAccountBetDIModule(accountCoreDIModule).di.di, allowOverride = true)
            // Receives the shared module instances created above, so its dependencies are the same
            // objects used elsewhere in this builder.
            extend(
                KNMineTiaDIModule(
                    accountBetDIModule = accountBetDIModule,
                    daldeRelDIModule = daldeRelDIModule,
                    historyDIModule = historyDIModule,
                    solviVexDIModule = betHistoryDIModule,
                    drawRecapDIModule = drawRecapDIModule,
                    betsRTGCoreDIModule = betRTGCoreDIModule
                ).di.di,
                allowOverride = true
            )
            extend(
                KNBetRTGCreationDIModule(
                    accountBetDIModule = accountBetDIModule,
                    daldeRelDIModule = daldeRelDIModule,
                    historyDIModule = historyDIModule,
                    solviVexDIModule = betHistoryDIModule,
                    betsJalvaRelHistoryDIModule = betsJalvaRelHistoryDIModule,
                    drawRecapDIModule = drawRecapDIModule,
                    betRTGCoreDIModule = betRTGCoreDIModule
                ).di.di,
                allowOverride = true
            )
            extend(KNDaldeRelDIModule(coreDIModule).di.di, allowOverride = true)
            extend(KNHistoryDIModule(betHistoryDIModule).di.di, allowOverride = true)
            // Extends the instance created earlier instead of constructing a new one, unlike the
            // neighbouring extend calls.
            extend(betsJalvaRelHistoryDIModule.di.di, allowOverride = true)
            extend(KNSplashScreenDIModule().di.di, allowOverride = true)
            extend(KNDrawRecapDIModule(drawResultDIModule).di.di, allowOverride = true)
            extend(KNDrawAnnounceDIModule(drawCoreDIModule).di.di, allowOverride = true)
        }

        // Applied to the binding map of the finished container, just before the container is
        // published into the field.
        di.container.tree.bindings.ensureNeverFrozen()
        kodein = di
    }

    override fun get(): KNDIProxyWrapper {
        // Each call creates a new wrapper, but every wrapper points at the same container.
        return KNDIProxyWrapper(kodein)
    }

    override val accountStore: KNAccountStoreProtocol
        get() {
            // Resolved from the container on every access, with no caching here. Whether the same
            // object comes back depends on how the binding was declared in the sub-module that
            // provides it. Kodein throws if no module bound this type.
            return kodein.direct.instance<KNAccountStoreProtocol>()
        }

    override val dateNowWorker: KNDateNowWorkerProtocol
        get() {
            // Same on-demand lookup as accountStore, for the date worker bound by one of the
            // merged modules.
            return kodein.direct.instance<KNDateNowWorkerProtocol>()
        }

    override val deviceUIDStore: KNDeviceUIDStoreProtocol
        get() {
            return kodein.direct.instance<KNDeviceUIDStoreProtocol>()
        }

    override val privacyStore: KNPrivacyStoreProtocol
        get() {
            return kodein.direct.instance<KNPrivacyStoreProtocol>()
        }

    override val receiptApiHelper: KNReceiptApiHelperProtocol
        get() {
            // Comes from the bindings merged in through the receipt module import or the extended
            // modules, not from a constructor argument.
            return kodein.direct.instance<KNReceiptApiHelperProtocol>()
        }
}
