package fr.taltanix.appfdj.common.account.core.store

import fr.taltanix.appfdj.common.account.core.data.api.KNAccount
import fr.taltanix.appfdj.common.account.core.data.api.KNBlocking

/**
 * KNAccountStoreProtocol defines the interface for managing account-related data
 * such as user information, session status, blockings, and region.
 *
 * It provides methods to clear stored data, retrieve the current account state,
 * and update individual account properties.
 */
interface KNAccountStoreProtocol {
    /**
     * Clears all stored account data, including session and user details.
     */
    fun clear()

    /**
     * Retrieves the current account data as a [KNAccount] instance.
     *
     * @return KNAccount containing the current user and account information.
     */
    fun get(): KNAccount

    /**
     * Updates the user's balance.
     *
     * @param balance The new balance value to set.
     */
    fun updateBalance(balance: Long)

    /**
     * Updates the flag indicating whether the bet limit has been initialized.
     *
     * @param betLimitInitialized Boolean flag indicating bet limit status.
     */
    fun updateBetLimitInitialized(betLimitInitialized: Boolean)

    /**
     * Updates the list of blockings associated with the user or account.
     *
     * @param blockings List of [KNBlocking] objects representing blocks.
     */
    fun updateBlockings(blockings: List<KNBlocking>)

    /**
     * Updates the first name of the user.
     *
     * @param firstname The new first name value.
     */
    fun updateFirstname(firstname: String)

    /**
     * Updates the region information for the user.
     *
     * @param region The new region string.
     */
    fun updateRegion(region: String)

    /**
     * Updates the user's unique identifier.
     *
     * @param userId The new user ID string.
     */
    fun updateUserId(userId: String)

    /**
     * Updates the validation status of the account.
     *
     * @param validationStatus The new validation status string.
     */
    fun updateValidationStatus(validationStatus: String)
}
