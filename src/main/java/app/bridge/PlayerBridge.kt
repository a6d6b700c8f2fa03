/*
 * Connects the page's JavaScript player API with native player callbacks. The Kotlin methods build
 * JavaScript snippets with siteName put into them and run them on a WebViewBridge, either directly
 * or through the BaseBridge.DEFAULT helpers. Those scripts answer by calling methods on JsBridge,
 * which Factory.create registers as playerFeatureCallbackInterface. JsBridge parses the JSON
 * strings it receives with the shared ObjectMapper, maps them to domain models and forwards them
 * to PlayerCallbacks, passing null where input is missing or fails to parse. Certification data is
 * cached between events and merged into later detail updates, and a flag guards against
 * registering listeners twice.
 */
package app.bridge

import android.webkit.JavascriptInterface
import blocking.ActiveBlocking as CyriTro
import cyritro.mapper.toModels
import bet.CumulatedBetWeek
import betweekmapper.toCumulatedBetWeek
import certification.CertificationStates
import app.certification.mapping.toStates
import protect.ProtectScoringMapper
import app.scoring.GameHabitsScoringMapper
import channel.DataChannel
import validation.ValidationStatusMapper
import wallet.Wallet
import walletmapper.toWallet
import app.webview2.WebViewBridge
import bet.detail.model.BetLimit
import bet.detail.model.BetLimitState
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import login.LastLoginDate as CalendarDate
import java.time.OffsetDateTime
import lottery.format.DateFormatter
import fr.taltanix.domain.legacy.data.model.cyritro.remote.CyriTroRemote
import fr.taltanix.domain.legacy.data.model.betweek.remote.CumulatedBetWeekRemoteModel
import fr.taltanix.domain.legacy.data.model.certification.remote.CertificationStatesRemoteModel
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring
import fr.taltanix.domain.legacy.data.model.referrer.remote.model.ReferrerRemoteModel
import fr.taltanix.domain.legacy.data.model.wallet.remote.WalletRemoteModel
import sponsorship.SponsorshipModel
import sponsorshipmapper.SponsorshipMapper
import timber.log.Timber

/**
 * A bridge class which allows interactions with the player feature from the web page and vice-versa
 */
class PlayerBridge private constructor(
    private val siteName: String,
    private val listener: PlayerCallbacks,
    private val objectMapper: ObjectMapper,
    private val playScanRemoteMapper: GameHabitsScoringMapper,
    private val validationStatusRemoteMapper: ValidationStatusMapper,
    private val fdjProtectRemoteMapper: ProtectScoringMapper
) : WebFeature {

    /**
     * Latest certification JSON from onCertificationUpdated. onUserDetailsUpdated parses it on
     * every call, so details delivered before any certification event carry null certification
     * states.
     */
    private var certificationJson: String? = null

    // Exposed to the page as playerFeatureCallbackInterface
    private val jsBridge = JsBridge()
    /**
     * Set by subscribeStatusChanged so that repeated calls don't register the page listeners
     * twice. unsubscribeStatusChanged and reset clear it.
     */
    private var callbacksRegistered = false

    /**
     * Asks the page for the MAX_FDJ_WEB_PIW limit and answers through onGetBetLimitSuccess or
     * onGetBetLimitError. A missing counter or value becomes 0 and a missing toDate becomes null,
     * so a reply holding only state "X" arrives as ("X", 0, 0, null).
     */
    override fun fetchBetLimit(runner: WebViewBridge) {
        val getBetLimitJsPromise = """
            window.ApiFrontCompte.Limits.get('$siteName', { limitType: 'MAX_FDJ_WEB_PIW' })
                .then(function(data) {
                    if (data && data.status === 'AVAILABLE' && data.data) {
                        let consumedBet = data.data.counter ?? 0;
                        let limitedBet = data.data.value ?? 0;
                        let endDate = data.data.toDate ?? null;
                        let state = data.data.state;
                        playerFeatureCallbackInterface.onGetBetLimitSuccess(state, consumedBet, limitedBet, endDate);
                    } else {
                        playerFeatureCallbackInterface.onGetBetLimitError('getBetLimit failed: data not available ' + data);
                    }
                })
                .catch(function(reason) {
                    playerFeatureCallbackInterface.onGetBetLimitError('getBetLimit failed: ' + reason);
                });
        """.trimIndent()
        // Nothing is returned here; the outcome arrives later, asynchronously, through the
        // registered interface.
        runner.evaluateJavascript2(getBetLimitJsPromise)
    }

    override fun openWebView(runner: WebViewBridge) {
        // Notifies the page that a bet ended. Both outcomes are only logged through logDebug and
        // logWarning, and nothing reaches the listener.
        BaseBridge.DEFAULT.callPromise(
            runner,
            "window.ApiFrontCompte.Consumer.endBet('$siteName')",
            "function () { playerFeatureCallbackInterface.logDebug('end bet notified'); }",
            "function (reason) { playerFeatureCallbackInterface.logWarning('end bet notify failed: ' + reason); }"
        )
    }

    override fun closeWebView(runner: WebViewBridge) {
        // Fetches five resources in parallel. Promise.all rejects if any one of them rejects,
        // which sends the whole update to onUserStatusUpdateFailed. Otherwise each result is used
        // only when its status is AVAILABLE, with empty objects or arrays as fallbacks. Protect,
        // blockings and referrer are re-serialized as JSON strings for JsBridge to parse.
        BaseBridge.DEFAULT.callPromise(
            runner,
            """
                        Promise.all([
                            window.ApiFrontCompte.Player.getPlayscan('$siteName'),
                            window.ApiFrontCompte.Player.getSubscriptionOffer('$siteName'),
                            window.ApiFrontCompte.Limits.get('$siteName', { limitType: 'MAX_FDJ_WEB_PIW' }),
                            window.ApiFrontCompte.Player.getDetails('$siteName'),
                            window.ApiFrontCompte.Referrer.get('$siteName')
                        ])
                    """.trimIndent(),
            """function (values) {
    let playscan, subscription, betLimitInitialized, currentPlayer, referrer;
    [playscan, subscription, betLimit, player, referrer] = values;
    playscan = playscan.status === 'AVAILABLE' ? playscan.data : {};
    subscription = subscription.status === 'AVAILABLE' ? subscription.data : {};
    betLimitInitialized = betLimit.status === 'AVAILABLE' && betLimit.data.state === 'USER_DEFINED';
    currentPlayer = player.status === 'AVAILABLE' ? player.data.activeBlockings : [];
    referrer = referrer != null ? JSON.stringify(referrer.data) : null;               
    let isFDJPOS = player.status === 'AVAILABLE' && player.data.subscriptionOffer != null && player.data.subscriptionOffer.FDJ_POS != null;
    let isBankingSupplementActive = player.status === 'AVAILABLE' && player.data.bankingSupplement != null && player.data.bankingSupplement.active == true;
    let fdjprotect = playscan.protect != null ? JSON.stringify(playscan.protect) : null;
    let subscriptionDate = subscription.subscriptionDate;
    playerFeatureCallbackInterface.onUserStatusUpdated(
        playscan.result_class ?? null,
        fdjprotect,
        subscription.validationStatus ?? null,
        betLimitInitialized ?? false,
        JSON.stringify(currentPlayer) ?? null,
        referrer,
        isFDJPOS,
        isBankingSupplementActive,
        subscriptionDate ?? null
    );
}""",
            "function (reason) { playerFeatureCallbackInterface.onUserStatusUpdateFailed('status update failed: ' + reason); }"
        )
    }

    /**
     * Registers six page listeners, each under its own unsubscribe key so unsubscribeStatusChanged
     * can remove it. All except the moderator one request a replay of the last event on
     * subscription, so current values can arrive right after registering.
     */
    override fun subscribeStatusChanged(runner: WebViewBridge) {
        if (callbacksRegistered) {
            Timber.tag("PlayerBridge").w("Callbacks were already registered")
            return
        }
        callbacksRegistered = true

        BaseBridge.DEFAULT.run {
            // Subscribed before the player details listener, so a replayed certification event can
            // be cached in certificationJson before onUserDetailsUpdated reads it.
            val certificationUpdatedJsPromise = """window.ApiFrontCompte.Certification.onStatusChanged('$siteName', function (data) {
  let details = data.data;
  playerFeatureCallbackInterface.onCertificationUpdated(JSON.stringify(details));
}, { replayLastEventOnSubscription: true });"""
            subscribeEvent(
                runner,
                STATUS_CHANGED_UNSUBSCRIBE_CERTIFICATION,
                certificationUpdatedJsPromise
            )

            // A missing identity or accountingRegion object is replaced by an empty one, so its
            // fields resolve to null instead of throwing inside the page callback.
            val statusUpdatedJsPromise = """window.ApiFrontCompte.Player.onDetailsChanged('$siteName', function (data) {
    let details = data.data;
    let identity = details.identity || {};
    let accountingRegion = details.accountingRegion || {};
    playerFeatureCallbackInterface.onUserDetailsUpdated(
        identity.firstName ?? null,
        details.playerId ?? null,
        accountingRegion.value ?? null
    );
}, { replayLastEventOnSubscription: true });"""
            subscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_PLAYER, statusUpdatedJsPromise)

            // Sends the whole wallet payload as JSON, and its balance field separately for
            // logging.
            val walletsUpdatedJsPromise = """window.ApiFrontCompte.Wallets.onChanged('$siteName', function (data) {
    let wallets = data.data;
    playerFeatureCallbackInterface.onUserWalletUpdated(JSON.stringify(wallets), data.data.balance);
}, { replayLastEventOnSubscription: true });"""
            subscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_WALLETS, walletsUpdatedJsPromise)

            // No replay option here, so only time-exceeded events that happen after subscribing
            // are delivered.
            val timeExceededJsPromise = """window.ApiFrontCompte.Moderatos.onModeratorTimeExceeded('$siteName', function (data) {
    playerFeatureCallbackInterface.onModeratorTimeExceeded(data.data.elapsedMinutes);
});"""
            subscribeEvent(
                runner,
                STATUS_CHANGED_UNSUBSCRIBE_MODERATOR_TIME_EXCEEDED,
                timeExceededJsPromise
            )

            val betWeekChangedJsPromise = """window.ApiFrontCompte.Moderatos.onBetWeekChanged('$siteName', function (data) {
    playerFeatureCallbackInterface.onBetWeekChanged(JSON.stringify(data.data));
}, { replayLastEventOnSubscription: true });"""
            subscribeEvent(
                runner,
                STATUS_CHANGED_UNSUBSCRIBE_BET_WEEK_CHANGED,
                betWeekChangedJsPromise
            )

            // A missing login date is forwarded as null, which onSessionChanged passes on without
            // parsing.
            val sessionChangedJsPromise = """window.ApiFrontCompte.Session.onChanged('$siteName', function (data) {
    let lastLoginDate = data.data.lastLoginDate ? data.data.lastLoginDate : null;
    playerFeatureCallbackInterface.onSessionChanged(lastLoginDate);
}, { replayLastEventOnSubscription: true });"""
            subscribeEvent(
                runner,
                STATUS_CHANGED_UNSUBSCRIBE_SESSION_CHANGED,
                sessionChangedJsPromise
            )
        }
    }

    /**
     * Removes each listener using the same keys that subscribeStatusChanged used. The flag is
     * cleared so that a later subscribe registers them again.
     */
    override fun unsubscribeStatusChanged(runner: WebViewBridge) {
        callbacksRegistered = false
        BaseBridge.DEFAULT.run {
            unsubscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_PLAYER)
            unsubscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_WALLETS)
            unsubscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_MODERATOR_TIME_EXCEEDED)
            unsubscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_BET_WEEK_CHANGED)
            unsubscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_SESSION_CHANGED)
            unsubscribeEvent(runner, STATUS_CHANGED_UNSUBSCRIBE_CERTIFICATION)
        }
    }

    /**
     * Only clears the registration flag and removes no page listeners, so the next
     * subscribeStatusChanged registers all six again.
     */
    override fun reset() {
        callbacksRegistered = false
    }

    /**
     * Native receiver of parsed results. JsBridge calls these with null models when the page sent
     * no data or the data failed to parse, so implementations must accept nulls.
     */
    interface PlayerCallbacks {
        fun onReplayTokenReceived(token: String?)
        fun onBetLimitError(error: String?)
        fun onModeratorTimeExceeded(elapsedMinutes: Int)
        fun onBetWeekChanged(betWeek: CumulatedBetWeek?)
        fun onWalletUpdated(wallet: Wallet?)
        fun onReplayTokenError(error: String?)
        fun onJwtError(error: String?)
        fun onJwtReceived(token: String?)
        fun onBetLimitReceived(betLimit: BetLimit?)

        @JavascriptInterface
        fun onUserSessionUpdated(lastLoginDate: CalendarDate?)

        fun updateUserStatus(
            scoring: GameHabitsScoring?,
            dataChannel: DataChannel?,
            betLimitInitialized: Boolean,
            activeBlockings: List<CyriTro>?,
            sponsorship: SponsorshipModel?,
            isFDJPOS: Boolean,
            isBankingSupplement: Boolean,
            subscriptionDate: OffsetDateTime?
        )

        fun updateUserDetails(
            firstName: String?,
            userId: String?,
            certification: CertificationStates?,
            accountingRegion: String?
        )
    }

    /**
     * Its methods are called by page scripts under the name playerFeatureCallbackInterface. They
     * take only strings and primitives, so structured data crosses the boundary as JSON text and
     * is parsed here.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun logDebug(message: String?) {
            // Used as the success handler of the end-bet notification in openWebView.
            Timber.tag("PlayerBridge").d("Player %s", message)
        }

        @JavascriptInterface
        fun logWarning(message: String?) {
            // Also used by onUserStatusUpdateFailed to log its reason.
            Timber.tag("PlayerBridge").d("logWarning $message")
        }

        @JavascriptInterface
        fun onCertificationUpdated(data: String?) {
            // Only caches the JSON; the listener sees the certification on the next
            // onUserDetailsUpdated call.
            certificationJson = data
            Timber.tag("PlayerBridge").d("onCertificationUpdated $data")
        }

        @JavascriptInterface
        fun onUserWalletUpdated(walletData: String?, balance: String?) {
            Timber.tag("PlayerBridge").d("Player balance updated: %s", balance)
            Timber.tag("PlayerBridge").d("Player wallets updated: %s", walletData)
            // A null input and a parse failure both give a null wallet, which is still forwarded
            // to the listener.
            val walletRemoteModel =
                walletData?.let {
                    try {
                        objectMapper.readValue<WalletRemoteModel>(it, object :
                            TypeReference<WalletRemoteModel>() {})
                    } catch (e: Throwable) {
                        Timber.tag("PlayerBridge").w(e, "Failed to parse wallet and balance")
                        null
                    }
                }
            // toWallet runs only on a parsed model, so the listener gets null rather than an empty
            // wallet.
            listener.onWalletUpdated(walletRemoteModel?.let { toWallet(it) })
        }

        @JavascriptInterface
        fun onUserDetailsUpdated(firstName: String?, userId: String?, accountingRegion: String?) {
            // A parse error is logged and the details are still forwarded, with null
            // certification.
            var certificationRemoteModel: CertificationStatesRemoteModel? = null
            try {
                certificationRemoteModel = certificationJson?.let {
                    objectMapper.readValue<CertificationStatesRemoteModel>(
                        it,
                        object : TypeReference<CertificationStatesRemoteModel>() {}
                    )
                }
            } catch (e: Throwable) {
                Timber.tag("PlayerBridge").e(e, "Failed to parse certification")
            }
            // First name, user id and region pass through unchanged from the page; only
            // certification comes from the cached JSON.
            listener.updateUserDetails(firstName,
                userId,
                certificationRemoteModel?.let { it.toStates() },
                accountingRegion)
        }

        @JavascriptInterface
        fun onModeratorTimeExceeded(elapsedMinutes: Int) {
            Timber.tag("PlayerBridge").d("Player time exceeded by %d minutes", elapsedMinutes)
            // elapsedMinutes comes from data.data.elapsedMinutes in the moderator script.
            listener.onModeratorTimeExceeded(elapsedMinutes)
        }

        @JavascriptInterface
        fun onBetWeekChanged(betWeekData: String?) {
            Timber.tag("PlayerBridge").d(" Player bet week %s ", betWeekData)
            // As with wallets, the listener is called even when parsing fails, and then receives
            // null.
            val betWeekRemoteModel =
                betWeekData?.let {
                    try {
                        objectMapper.readValue<CumulatedBetWeekRemoteModel>(it, object :
                            TypeReference<CumulatedBetWeekRemoteModel>() {})
                    } catch (e: Throwable) {
                        Timber.tag("PlayerBridge").w(e, "Failed to parse betWeek")
                        null
                    }
                }
            listener.onBetWeekChanged(
                betWeekRemoteModel?.let { toCumulatedBetWeek(it) })
        }

        @JavascriptInterface
        fun onSessionChanged(lastLoginDate: String?) {
            Timber.tag("PlayerBridge").d("Last login date: %s", lastLoginDate)
            // Stays null when no date was sent or DateFormatter.parseIsoDate throws; the listener
            // is notified either way.
            var localLastLoginDate: CalendarDate? = null
            try {
                localLastLoginDate = lastLoginDate?.let { DateFormatter.parseIsoDate(it) }
            } catch (e: Throwable) {
                Timber.tag("PlayerBridge").w(e, "Failed to parse last login date: %s", lastLoginDate)
            }
            listener.onUserSessionUpdated(localLastLoginDate)
        }

        @JavascriptInterface
        fun onUserStatusUpdated(
            playscan: String?,
            fdjProtect: String?,
            validationStatus: String?,
            betLimitInitialized: Boolean,
            activeBlockings: String?,
            referrer: String?,
            isFDJPOS: Boolean,
            isBankingSupplement: Boolean,
            subscriptionDate: String?
        ) {
            // Each JSON argument is parsed on its own. A failure in one is logged and leaves only
            // that part null, so the status update still goes out.
            val activeBlockingsRemoteModel =
                activeBlockings?.let {
                    try {
                        objectMapper.readValue<List<CyriTroRemote>>(it, object :
                            TypeReference<List<CyriTroRemote>>() {})
                    } catch (e: Throwable) {
                        Timber.tag("PlayerBridge").e(e, "Failed to parse active blockings")
                        null
                    }
                }

            Timber.tag("PlayerBridge").d("fdjProtect: $fdjProtect");
            Timber.tag("PlayerBridge").d(
                "Player status updated: %s / %s / %s",
                playscan,
                validationStatus,
                activeBlockingsRemoteModel
            )

            Timber.tag("PlayerBridge").d(" Player referrer data %s ", referrer)

            // A referrer that fails to parse gives a null sponsorship rather than aborting the
            // update.
            val referrerRemoteModel =
                referrer?.let {
                    try {
                        objectMapper.readValue<ReferrerRemoteModel>(it, object :
                            TypeReference<ReferrerRemoteModel>() {})
                    } catch (e: Throwable) {
                        Timber.tag("PlayerBridge").w(e, "Failed to parse referrer")
                        null
                    }
                }

            // OffsetDateTime.parse needs ISO date-time text that includes an offset. Text without
            // an offset throws, is logged, and leaves subsDate null.
            var subsDate: OffsetDateTime? = null
            try {
                subsDate = subscriptionDate?.let { OffsetDateTime.parse(it) }
            } catch (e: Throwable) {
                Timber.tag("PlayerBridge").e(
                    e,
                    "Il est impossible de parser la subscriptionDate: %s",
                    subscriptionDate
                )
            }

            // The protect scoring wins; the play scan scoring is only a fallback
            val modelFdjProtect: GameHabitsScoring? =
                fdjProtect?.let { fdjProtectRemoteMapper.fromProtect(it) }
            // The play scan is also used when fromProtect returns null for the text it was given.
            val gameHabits: GameHabitsScoring? =
                modelFdjProtect ?: playscan?.let { playScanRemoteMapper.fromPlayScan(it) }

            // Arguments must follow the parameter order of PlayerCallbacks.updateUserStatus. The
            // boolean flags pass through as the page computed them.
            listener.updateUserStatus(
                gameHabits,
                validationStatusRemoteMapper.fromValidationStatus(validationStatus),
                betLimitInitialized,
                activeBlockingsRemoteModel?.let { it.toModels() },
                referrerRemoteModel?.let {
                    // Maps the parsed referrer to the sponsorship model the listener expects.
                    SponsorshipMapper.toSponsorship(
                        model = it
                    )
                },
                isFDJPOS,
                isBankingSupplement,
                subsDate
            )
        }

        @JavascriptInterface
        fun onUserStatusUpdateFailed(reason: String?) {
            logWarning(reason)
            // The listener gets the same call as on success, with null models and false flags, so
            // the failure looks like a status with no data.
            listener.updateUserStatus(null, null, false, null, null, false, false, null)
        }

        @JavascriptInterface
        fun onGetBetLimitSuccess(
            state: String,
            consumedBet: Long,
            limitedBet: Long,
            endDate: String?
        ) {
            // BetLimitState.valueOf throws for a state name outside the enum, and
            // OffsetDateTime.parse throws for a malformed end date. Either one becomes
            // onBetLimitError and skips onBetLimitReceived.
            val betLimit = try {
                BetLimit(
                    null,
                    state = BetLimitState.valueOf(state),
                    consumedBet = consumedBet,
                    limitedBet = limitedBet,
                    endDate = endDate?.let { OffsetDateTime.parse(it) }
                )
            } catch (e: Throwable) {
                Timber.tag("PlayerBridge").w(e, "Failed to parse bet limit: %s / %s", state, endDate)
                listener.onBetLimitError("getBetLimit failed: " + e.message)
                return
            }
            listener.onBetLimitReceived(betLimit)
        }

        @JavascriptInterface
        fun onGetBetLimitError(error: String) {
            // Receives the message built in fetchBetLimit's script, either the unavailable data or
            // the rejection reason.
            listener.onBetLimitError(error)
        }

        @JavascriptInterface
        fun onGetJWTSuccess(token: String) {
            // Forwards the token unchanged; no parsing or checks happen on this side.
            listener.onJwtReceived(token)
        }

        @JavascriptInterface
        fun onGetJWTError(error: String) {
            listener.onJwtError(error)
        }

        @JavascriptInterface
        fun onGetReplayTokenSuccess(token: String) {
            // Forwards the replay token unchanged to the listener.
            listener.onReplayTokenReceived(token)
        }

        @JavascriptInterface
        fun onGetReplayTokenError(error: String) {
            listener.onReplayTokenError(error)
        }
    }

    /**
     * The interface factory
     */
    companion object Factory {
        /**
         * The constructor is private, so this is the only way to build the bridge. It registers
         * jsBridge on the runner under the name every script here calls, before any method can run
         * one.
         */
        fun create(
            siteName: String,
            listener: PlayerCallbacks,
            runner: WebViewBridge,
            objectMapper: ObjectMapper,
            playScanRemoteMapper: GameHabitsScoringMapper,
            validationStatusRemoteMapper: ValidationStatusMapper,
            fdjProtectRemoteMapper: ProtectScoringMapper
        ): PlayerBridge {
            val bridge = PlayerBridge(
                siteName,
                listener,
                objectMapper,
                playScanRemoteMapper,
                validationStatusRemoteMapper,
                fdjProtectRemoteMapper
            )
            runner.addJavascriptInterface(bridge.jsBridge, "playerFeatureCallbackInterface")
            return bridge
        }

        /**
         * Keys passed to subscribeEvent and unsubscribeEvent. Each event must use the same key in
         * both so that unsubscribeStatusChanged removes the right listener.
         */
        private const val STATUS_CHANGED_UNSUBSCRIBE_PLAYER = "playerStatusChangedUnsubscribe"
        private const val STATUS_CHANGED_UNSUBSCRIBE_WALLETS = "walletsStatusChangedUnsubscribe"
        private const val STATUS_CHANGED_UNSUBSCRIBE_MODERATOR_TIME_EXCEEDED =
            "moderatorTimeExceededUnsubscribe"
        private const val STATUS_CHANGED_UNSUBSCRIBE_BET_WEEK_CHANGED =
            "betWeekChangedUnsubscribe"
        private const val STATUS_CHANGED_UNSUBSCRIBE_SESSION_CHANGED =
            "sessionChangedUnsubscribe"
        private const val STATUS_CHANGED_UNSUBSCRIBE_CERTIFICATION =
            "certificationStatusChangedUnsubscribe"
    }
}
