package fr.taltanix.appfdj.common.account.core.worker

import fr.taltanix.appfdj.common.account.core.data.api.KNAccount
import fr.taltanix.appfdj.common.account.core.store.KNAccountStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * A class representing a worker that provides account-related information.
 *
 * @property accountStore Access to the KN account store.
 * @property logger An instance of [KNLoggerProtocol] to handle logging events.
 */
class KNAccountWorker(
    override val di: DI
) : DIAware, KNAccountWorkerProtocol {

    /**
     * Both are resolved from the DI container on first use, not at construction.
     */
    private val accountStore: KNAccountStoreProtocol by instance()
    private val logger: KNLoggerProtocol by instance()

    /**
     * Retrieves the user's account information from the account store.
     *
     * @return The `KNAccount` object associated with the user.
     */
    override val account: KNAccount
        get() = accountStore.get()

    /**
     * Gets the current balance of the user's account.
     *
     * @return The balance amount. Returns `0` if the balance is unavailable.
     */
    override val purse: Long
        get() = account.user?.balance ?: 0L

    /**
     * Retrieves the region of the user.
     *
     * @return The region code from the user's profile. Defaults to `"1"` if not available.
     */
    override val region: String
        get() = account.user?.region ?: "1"

    /**
     * Checks if the account has any blockings applied.
     *
     * @return `true` if a blocking without offer code or with the `FDJ_WEB` offer code exists; `false` otherwise.
     */
    override fun hasBlockings(): Boolean {
        // A null blockings list means the account is not blocked.
        val blockings = account.blockings ?: return false
        // A blocking with no offer code applies to every offer; blockings for any code other than
        // "FDJ_WEB" are ignored, and an empty list gives false.
        return blockings.any { blocking ->
            blocking.offerCode == null || blocking.offerCode == "FDJ_WEB"
        }
    }

    /**
     * Indicates whether the betting limit has been initialized.
     *
     * @return `true` if the betting limit is initialized; `false` otherwise.
     */
    override val isBetLimitInitialized: Boolean
        get() = account.user?.betLimitInitialized ?: false

    /**
     * Checks if the user is connected by verifying the presence of a user ID.
     *
     * @return `true` if a user ID exists; `false` otherwise.
     */
    override val isConnected: Boolean
        get() = account.user?.userId.isNullOrEmpty().not()

    /**
     * Verifies if the user has sufficient balance for a specified amount.
     *
     * @param amount The amount to check against the user's balance.
     * @return `true` if the balance is sufficient; `false` otherwise.
     */
    override fun isEnoughPurse(amount: Long): Boolean {
        logger.logDebug("KNAccountWorker", "getPurse: $purse")
        logger.logDebug("KNAccountWorker", "amount: $amount")
        // A missing user or balance counts as 0, so any positive amount fails while 0 or less
        // always passes; purse is read from the store again here, apart from the logged value.
        return purse >= amount
    }

    /**
     * Determines if the user has authorization for ABO Plus functionalities.
     *
     * @return `true` if the user is authorized; `false` otherwise.
     */
    override val isUserJalvaRelAuthorized: Boolean
        get() {
            val validationStatus = account.user?.validationStatus
            // The match is exact and case-sensitive; a missing user or status gives null, which is
            // never in the list, so the result is false.
            return validationStatus in listOf("CON", "CER")
        }

    /**
     * Logs the user out by clearing the account store.
     */
    override fun logout() {
        accountStore.clear()
    }

    companion object

}
