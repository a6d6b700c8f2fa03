package fr.taltanix.appfdj.common.account.core.store

import fr.taltanix.appfdj.common.account.core.data.api.KNAccount
import fr.taltanix.appfdj.common.account.core.data.api.KNBlocking
import fr.taltanix.appfdj.common.account.core.data.api.KNPlayscanStatusEnum
import fr.taltanix.appfdj.common.account.core.data.api.KNUser
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import java.util.concurrent.atomic.AtomicReference
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * KNAccountStore is a concrete implementation of [KNAccountStoreProtocol] that manages
 * the account-related state such as firstname, userId, playscan status, balance,
 * validation status, betLimitInitialized, region, and blockings.
 *
 * It relies on a [KNSessionStoreProtocol] for session-related data management,
 * and uses atomic references to safely handle concurrent updates.
 *
 * @param di The dependency injection context provided by Kodein-DI.
 */
internal class KNAccountStore(override val di: DI) : KNAccountStoreProtocol, DIAware {
    // Instance retrieved from the DI container, used to manage session state
    private val sessionStore by instance<KNSessionStoreProtocol>()

    // Atomic reference to store the user's firstname, nullable if not set
    private val firstname: AtomicReference<String?> = AtomicReference(null)

    // Atomic reference to store playscan status enum, nullable if not set
    private val playscan: AtomicReference<KNPlayscanStatusEnum?> = AtomicReference(null)

    // Atomic reference to store validation status string, nullable if not set
    private val validationStatus: AtomicReference<String?> = AtomicReference(null)

    // Atomic reference to store blockings list, nullable if not set
    private val blockings: AtomicReference<List<KNBlocking>?> = AtomicReference(null)

    // Atomic reference to store betLimitInitialized boolean, nullable if not set
    private val betLimitInitialized: AtomicReference<Boolean?> = AtomicReference(null)

    // Atomic reference to store region string, nullable if not set
    private val region: AtomicReference<String?> = AtomicReference(null)

    /**
     * Clears all account-related stored values.
     * Also clears session data in [sessionStore].
     */
	override fun clear() {
		// Each field is reset separately with no lock across them, so a concurrent get() may see
		// some values already cleared and others not.
		firstname.set(null)
		playscan.set(null)
		validationStatus.set(null)
		blockings.set(null)
		betLimitInitialized.set(null)
		region.set(null)
		// userId and balance are kept by the session store, so clearing it is what resets those
		// two KNUser fields.
		sessionStore.clear()
	}

    /**
     * Retrieves the current account representation from stored data.
     *
     * @return A [KNAccount] instance populated with firstname, userId (from session),
     *         playscan, balance (from session), validationStatus, betLimitInitialized, region,
     *         and blockings.
     */
	override fun get(): KNAccount {
		// userId and balance are read from the session store rather than from fields here; the
		// second argument is always the literal "FDJ_WEB".
		return KNAccount(
			KNUser(
				firstname = firstname.get(),
				userId = sessionStore.getSessionId(),
				playscan = playscan.get(),
				balance = sessionStore.getSessionCash(),
				validationStatus = validationStatus.get(),
				betLimitInitialized = betLimitInitialized.get(),
				region = region.get(),
			),
			"FDJ_WEB",
			blockings.get(),
		)
	}

    /**
     * Updates the user's balance.
     *
     * @param balance The new balance value to set.
     */
	override fun updateBalance(balance: Long) {
		// Balance is held only by the session store and comes back through get() as sessionCash.
		sessionStore.initSessionCash(balance)
	}

    /**
     * Updates whether the user's bet limit is initialized.
     *
     * @param betLimitInitialized Boolean flag indicating bet limit status.
     */
	override fun updateBetLimitInitialized(betLimitInitialized: Boolean) {
		this.betLimitInitialized.set(betLimitInitialized)
	}

    /**
     * Updates the blockings list.
     *
     * @param blockings List of [KNBlocking] entries.
     */
	override fun updateBlockings(blockings: List<KNBlocking>) {
		// The list reference is stored as given, so later changes to a mutable list passed in will
		// show up in get().
		this.blockings.set(blockings)
	}

    /**
     * Updates the user's firstname.
     *
     * @param firstname The new firstname string.
     */
	override fun updateFirstname(firstname: String) {
		this.firstname.set(firstname)
	}

    /**
     * Updates the user's region.
     *
     * @param region The new region string.
     */
	override fun updateRegion(region: String) {
		this.region.set(region)
	}

    /**
     * Updates the session user ID.
     *
     * @param userId The new user ID string.
     */
	override fun updateUserId(userId: String) {
		// userId is held only by the session store and comes back through get() as sessionId.
		sessionStore.initSessionId(userId)
	}

    /**
     * Updates the user's validation status.
     *
     * @param validationStatus The new validation status string.
     */
	override fun updateValidationStatus(validationStatus: String) {
		this.validationStatus.set(validationStatus)
	}
}
