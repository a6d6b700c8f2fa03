/*
 * Collects five categories of login data: WebView cookies, user details, last login date, wallet
 * and user status. Each category is kept as a flag plus cached values, and a combined User2 is
 * pushed through onUserUpdated only once all five flags are set. Each update method records
 * whether the machine was still incomplete, sets its flag, caches its values, writes some of them
 * to the account store, then calls emitUserUpdate. That call returns null while incomplete, and
 * otherwise builds the user and returns the recorded flag. Cookie sync never emits, so if it is
 * the last category to arrive, nothing is published until the next update call. disconnect clears
 * the flags, the cached data and all stores.
 */
package account.state

import app.catalog.GameInfoAccessor
import app.session3.SetGameHabitScoringCodeUseCase
import app.storage2.CookieRepository
import blocking.mapping.toKNBlockingList
import channel.DataChannel
import wallet.Wallet
import fr.taltanix.appfdj.common.account.core.store.KNAccountStoreProtocol
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring
import timber.log.Timber
import blocking.ActiveBlocking as Blocking
import sponsorship.SponsorshipModel
import bet.CumulatedBetWeek
import user.User as User2
import login.LastLoginDate
import certification.CertificationStates
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import java.time.OffsetDateTime

/**
 * State machine that manages the 5-category auth flow:
 * 1. WebView Cookies   -> syncWebViewCookies()   (no callback)
 * 2. User Details      -> updateUserDetails()    -> onUserUpdated
 * 3. User Last Login   -> updateLastLoginDate()  -> onUserUpdated
 * 4. User Wallet       -> updateWallet()         -> onUserUpdated
 * 5. User Status       -> updateUserStatus()  -> onUserUpdated
 *
 * Fully connected when all 5 categories have been received.
 */
class AuthStateMachine(
    private val diModule: KNDIModuleProtocol,
    private val cookieDataSource: CookieRepository,
    private val generalPropertiesRepository: GameInfoAccessor,
    private val updateGameHabitScoringCodeUseCase: SetGameHabitScoringCodeUseCase,
    private val onUserUpdated: (wasDisconnected: Boolean, user: User2?) -> Unit,
) {
    companion object {
        private const val TAG = "AuthStateMachine"
    }

    /**
     * Resolved from the DI module on first use, so constructing the machine does not touch DI; the
     * first access comes from an update method or disconnect.
     */
    private val accountStore: KNAccountStoreProtocol by lazy { diModule.accountStore }

    // -- Active flow state --
    private var cookiesSynced = false
    /**
     * Each flag is set by its update method even when the values passed are null, so completeness
     * counts calls received, not data present.
     */
    private var userDetailsSet = false
    private var betStatusSet = false
    private var lastLoginSet = false
    private var walletSet = false

    // Data collected on this flow
    var userId: String? = null
        private set
    private var firstName: String? = null
    /**
     * Like userId and wallet, this can be read by callers but is written only here: by
     * updateUserDetails, and reset to null by disconnect.
     */
    var accountingRegion: String? = null
        private set
    private var lastLoginDate: LastLoginDate? = null
    private var certification: CertificationStates? = null
    var wallet: Wallet? = null
        private set
    private var scoring: GameHabitsScoring? = null
    private var cumulatedBetWeek: CumulatedBetWeek? = null
    private var betStatus: SponsorshipModel? = null
    private var bets: List<Blocking>? = null
    private var validationStatus: DataChannel? = null
    /**
     * Set by updateUserStatus and reset to false by disconnect; it reaches the emitted user as
     * isJalroTraEligible, while cooldownActive and updatedAt become isBankingSupplement and
     * subscriptionDate.
     */
    var betLimitEnabled = false
        private set
    private var cooldownActive = false
    private var updatedAt: OffsetDateTime? = null


    /** True when all required data categories have been received. */
    val isFullyConnected: Boolean
        get() = cookiesSynced && userDetailsSet && betStatusSet && walletSet && lastLoginSet

    /**
     * Not one of the five categories: it sets no flag, so it cannot complete the connection. It
     * only refreshes the cached week and re-emits. When all five flags are set it calls
     * onUserUpdated(false, user) and returns false; otherwise it returns null.
     */
    fun updateCumulatedBetWeek(cumulatedBetWeek: CumulatedBetWeek?): Boolean? {
        this.cumulatedBetWeek = cumulatedBetWeek

        val wasDisconnected = !isFullyConnected

        return emitUserUpdate(
            wasDisconnected = wasDisconnected,
            cumulatedBetWeek = cumulatedBetWeek,
        )
    }

    // ========================================================================
    // 1. WEBVIEW COOKIES
    // ========================================================================

    /**
     * Category 1: Synchronize WebView cookies with native cookie store.
     * Does NOT trigger onUserUpdated.
     *
     * When one session is set then remove it first (in case a session is already present) and then add it
     */
    @Suppress("TooGenericExceptionCaught")
    fun syncWebViewCookies() {
        // Set before any fetching, so this category counts as received even when the cookie cannot
        // be read or is absent.
        cookiesSynced = true

        // This URI is the key under which the session cookie is stored, and its host becomes the
        // cookie's domain below.
        val uri = URI(generalPropertiesRepository.label)

        // Any Throwable from the WebView cookie source is logged and ends the sync, leaving the
        // native store untouched.
        val cookieString = try {
            Timber.tag("AuthStateMachine").d("Synchronize webview cookies with native cookies store")
            cookieDataSource.getCookie(generalPropertiesRepository.label)
        } catch (exception: Throwable) {
            Timber.tag(TAG).e(exception, "Unable to retrieve user cookie")
            return
        }

        if (cookieString == null) {
            Timber.tag(TAG).e("Missing user cookie")
            return
        }

        Timber.tag("AuthStateMachine").d("cookieString received")

        // Requires a CookieManager to be installed as the JVM default CookieHandler before this
        // runs.
        val cookieStore =
            (CookieHandler.getDefault() as CookieManager).cookieStore

        val cookiesStringList = cookieString.split(";")

        if (cookiesStringList.isEmpty()) {
            Timber.tag(TAG).i("Could not transform cookieString to cookiesStringList")
        }

        val cookiesList = mutableListOf<HttpCookie>()

        // Each piece is parsed on its own, so a piece that HttpCookie.parse rejects is logged by
        // name only and dropped without stopping the others.
        cookiesStringList.forEach { cookiesStringListElement ->
            try {
                Timber.tag("AuthStateMachine").d("Transform cookiesStringList element ${cookiesStringListElement.substringBefore('=')}")
                cookiesList.addAll(HttpCookie.parse(cookiesStringListElement))
            } catch (exception: Throwable) {
                Timber.tag("AuthStateMachine").d("Could not transform cookiesStringList element ${cookiesStringListElement.substringBefore('=')} to HttpCookie")
            }
        }

        // Only the session cookie is carried over; every other parsed cookie is discarded, and if
        // the name repeats, the first match wins.
        val sidCookie = cookiesList.find { it.name == "oad-sid" }

        if (sidCookie != null) {
            try {
                // Removing first lets a session already stored under this URI be replaced; if
                // removal fails, the error is logged and the add still happens.
                cookieStore.remove(uri, sidCookie)
            } catch (e: Throwable) {
                Timber.tag("AuthStateMachine").d("Could not clean cookie in native store, it's not present")
            }

            Timber.tag("AuthStateMachine").d("Add to store cookie -> name: ${sidCookie.name}  / domain: ${sidCookie.domain}")

            // The domain is overwritten with the host of the label URI so that the stored cookie
            // matches the host it is keyed under.
            sidCookie.domain = uri.host

            cookieStore.add(uri, sidCookie)
        }
    }


    // ========================================================================
    // 2. USER DETAILS
    // ========================================================================

    /**
     * Category 2: User information and personal details.
     * Validates userId, firstName, accountingRegion.
     */
    @SuppressWarnings("LongMethod", "CognitiveComplexMethod")
    fun updateUserDetails(
        firstName: String?,
        id: String?,
        certification: CertificationStates?,
        accountingRegion: String?,
    ): Boolean? {
        // Captured before the flag is set, so the call that supplies the fifth category reports
        // true. With the other four flags set, this call captures true, emits onUserUpdated(true,
        // user) and returns true; a repeat call captures false.
        val wasDisconnected = !isFullyConnected

        userDetailsSet = true
        this.firstName = firstName
        this.accountingRegion = accountingRegion
        this.userId = id
        this.certification = certification

        val store = accountStore
        // Each non-null value is written to the account store; null values are not written, only
        // named together in one error log.
        var missing = mutableListOf<String>()
        if (firstName == null) missing = (missing + "firstName").toMutableList() else store.updateFirstname(firstName)
        if (accountingRegion == null) missing = (missing + "region").toMutableList() else store.updateRegion(accountingRegion)
        if (id == null) missing = (missing + "userId").toMutableList() else store.updateUserId(id)

        if (missing.isNotEmpty()) {
            Timber.tag(TAG).e("Missing user details: %s", missing.joinToString())
        }

        // accountingRegion is not passed, but the default reads this.accountingRegion, which was
        // already updated above.
        return emitUserUpdate(
            wasDisconnected = wasDisconnected,
            userId = id,
            firstName = firstName,
            certification = certification,
        )
    }

    // ========================================================================
    // 3. USER LAST LOGIN DATE
    // ========================================================================

    /**
     * Category 3: User last login date.
     */
    fun updateLastLoginDate(lastLoginDate: LastLoginDate?): Boolean? {
        val wasDisconnected = !isFullyConnected

        // Marked as received even when the date is null; only a warning is logged.
        lastLoginSet = true

        this.lastLoginDate = lastLoginDate

        // Optional data - log warning if missing but don't block emission
        if (lastLoginDate == null) {
            Timber.tag(TAG).w("Missing user last login date")
        }

        return emitUserUpdate(
            wasDisconnected = wasDisconnected,
            lastLoginDate = lastLoginDate,
        )
    }

    // ========================================================================
    // DISCONNECT / RESET
    // ========================================================================

    /**
     * Resets all state - called on disconnection or on new flow.
     * @return true if the user was previously fully connected
     */
    fun disconnect(): Boolean {
        // Read before the reset, because clearing the flags below makes isFullyConnected false.
        val wasConnected = isFullyConnected

        Timber.tag(TAG).d("Disconnecting, was connected: %b", wasConnected)

        // With every flag false, later update calls return null until all five categories arrive
        // again.
        cookiesSynced = false
        userDetailsSet = false
        betStatusSet = false
        lastLoginSet = false
        walletSet = false
        betLimitEnabled = false

        // Reset all data
        userId = null
        firstName = null
        accountingRegion = null
        lastLoginDate = null
        betStatus = null
        certification = null
        wallet = null
        scoring = null
        cumulatedBetWeek=null
        validationStatus = null

        Timber.tag(TAG).d("Clearing webview cookie store")
        // The WebView cookies, the account store and the native cookie store are cleared whether
        // or not the user was connected.
        cookieDataSource.removeSessionCookies(null)

        Timber.tag(TAG).d("Clearing common account store")
        accountStore.clear()

        val cookieStore = (CookieHandler.getDefault() as CookieManager).cookieStore

        Timber.tag(TAG).d("Clearing native cookie store")
        cookieStore.removeAll()


        // The listener hears about the disconnect only if it had been fully connected. Calling
        // disconnect twice notifies and returns true the first time, then returns false silently.
        if (wasConnected) {
            onUserUpdated(false, null)
        }

        return wasConnected
    }

    // ========================================================================
    // 5. USER STATUS
    // ========================================================================

    /**
     * Category 5: User status (scoring, validation status, blockings, bet limit).
     */
    @SuppressWarnings("LongMethod", "LongParameterList")
    fun updateUserStatus(
        scoring: GameHabitsScoring?,
        validationStatus: DataChannel?,
        betLimitInitialized: Boolean,
        bets: List<Blocking>?,
        sponsorship: SponsorshipModel?,
        betLimitEnabled: Boolean,
        cooldownActive: Boolean,
        updatedAt: OffsetDateTime?,
    ): Boolean? {
        // Captured before betStatusSet is set, as in the other categories, so completing the set
        // through this call reports true.
        val wasDisconnected = !isFullyConnected

        betStatusSet = true

        this.betLimitEnabled = betLimitEnabled

        this.cooldownActive = cooldownActive

        this.updatedAt = updatedAt

        val store = accountStore

        // Optional data - log warning if missing but don't block emission
        var missing = mutableListOf<String>()

        // These four values are cached even when null; only a null validationStatus is reported as
        // missing.
        this.scoring = scoring

        this.bets = bets

        this.validationStatus = validationStatus

        this.betStatus = sponsorship

        // The store receives the enum's name, not the object itself.
        if (validationStatus == null) missing = (missing + "validationStatus").toMutableList() else store.updateValidationStatus(validationStatus.name)

        // Blockings are converted and written only when a list is present; a null list leaves the
        // store as it was.
        bets?.toKNBlockingList()?.also(store::updateBlockings)

        // betLimitInitialized goes only to the store; it is neither cached nor part of the emitted
        // user.
        store.updateBetLimitInitialized(betLimitInitialized)

        if (missing.isNotEmpty()) {
            Timber.tag(TAG).w("Missing user status: %s", missing.joinToString())
        }

        // The scoring code is forwarded before emission, and only when scoring is present.
        if (scoring != null) {
            updateGameHabitScoringCodeUseCase(scoring.code)
        }

        return emitUserUpdate(
            wasDisconnected = wasDisconnected,
            scoring = scoring,
            betLimitEnabled = betLimitEnabled,
            cooldownActive = cooldownActive,
            updatedAt = updatedAt,
        )
    }

    // ========================================================================
    // 4. USER WALLET
    // ========================================================================

    /**
     * Category 4: User wallet information.
     * Logs a warning when the wallet is missing.
     */
    fun updateWallet(wallet: Wallet?): Boolean? {
        // Same pattern as the other categories: the previous completeness is captured, then the
        // flag is set even for a null wallet.
        val wasDisconnected = !isFullyConnected

        walletSet = true

        this.wallet = wallet

        // Store account balance for app-wide access
        if (wallet != null) {
            // Only a non-null wallet updates the stored balance; a null wallet leaves the earlier
            // balance in the store.
            accountStore.updateBalance(wallet.balance)
        } else {
            Timber.tag(TAG).w("Missing user wallet")
        }

        return emitUserUpdate(
            wasDisconnected = wasDisconnected,
            wallet = wallet,
        )
    }

    // ========================================================================
    // EMISSION
    // ========================================================================

    private fun emitUserUpdate(
        wasDisconnected: Boolean,
        userId: String? = this.userId,
        firstName: String? = this.firstName,
        certification: CertificationStates? = this.certification,
        wallet: Wallet? = this.wallet,
        lastLoginDate: LastLoginDate? = this.lastLoginDate,
        scoring: GameHabitsScoring? = this.scoring,
        cumulatedBetWeek: CumulatedBetWeek? = this.cumulatedBetWeek,
        sponsorship: SponsorshipModel? = this.betStatus,
        accountingRegion: String? = this.accountingRegion,
        validationStatus: DataChannel? = this.validationStatus,
        betLimitEnabled: Boolean = this.betLimitEnabled,
        cooldownActive: Boolean = this.cooldownActive,
        updatedAt: OffsetDateTime? = this.updatedAt,
    ): Boolean? {
        // Parameters default to the cached fields, and callers override only the ones they just
        // set, which by then hold the same values. Until all five flags are set, nothing is built
        // or sent and null is returned.
        if (!isFullyConnected) return null

        Timber.tag(TAG).d("User data updated, was disconnected: %b", wasDisconnected)

        // activeBlockings comes straight from the cached bets field, because it has no parameter
        // of its own.
        val user = User2(
            id = userId,
            firstName = firstName,
            gameHabitsScoring = scoring,
            wallet = wallet,
            lastLoginDate = lastLoginDate,
            certificationStates = certification,
            sponsorship = sponsorship,
            cumulatedBetWeek = cumulatedBetWeek,
            accountingRegion = accountingRegion,
            activeBlockings = bets,
            validationStatus = validationStatus,
            isJalroTraEligible = betLimitEnabled,
            isBankingSupplement = cooldownActive,
            subscriptionDate = updatedAt,
        )

        // The listener runs synchronously on the caller's thread before the result is returned.
        onUserUpdated(wasDisconnected, user)

        return wasDisconnected
    }
}
