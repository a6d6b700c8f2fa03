package fr.taltanix.appfdj.common.account.core.worker

import fr.taltanix.appfdj.common.account.core.data.api.KNAccount

/**
 * An interface representing a worker that provides account-related information.
 */
interface KNAccountWorkerProtocol {

    /**
     * Retrieves the user's account information.
     *
     * @return The `KNAccount` object associated with the user.
     */
    val account: KNAccount

    /**
     * Gets the current balance of the user's account.
     *
     * @return The balance amount. Returns `0` if the balance is unavailable.
     */
    val purse: Long

    /**
     * Retrieves the region of the user.
     *
     * @return The region code from the user's profile. Defaults to `"1"` if not available.
     */
    val region: String

    /**
     * Checks if the account has any blockings applied.
     *
     * @return `true` if blockings exist; `false` otherwise.
     */
    fun hasBlockings(): Boolean

    /**
     * Indicates whether the betting limit has been initialized.
     *
     * @return `true` if the betting limit is initialized; `false` otherwise.
     */
    val isBetLimitInitialized: Boolean

    /**
     * Checks if the user is connected by verifying the presence of a user ID.
     *
     * @return `true` if a user ID exists; `false` otherwise.
     */
    val isConnected: Boolean

    /**
     * Verifies if the user has sufficient balance for a specified amount.
     *
     * @param amount The amount to check against the user's balance.
     * @return `true` if the balance is sufficient; `false` otherwise.
     */
    fun isEnoughPurse(amount: Long): Boolean

    /**
     * Determines if the user is authorized for ABO Plus functionalities based on their validation status.
     *
     * @return `true` if the user is authorized; `false` otherwise.
     */
    val isUserJalvaRelAuthorized: Boolean

    /**
     * Logs the user out by clearing the account store.
     */
    fun logout()

}
