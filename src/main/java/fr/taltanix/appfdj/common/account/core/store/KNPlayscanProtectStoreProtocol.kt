package fr.taltanix.appfdj.common.account.core.store

import fr.taltanix.appfdj.common.account.core.data.api.KNPlayscanProtectStatusEnum

/**
 * KNPlayscanProtectStoreProtocol defines the interface to retrieve the current status
 * of Playscan protection.
 *
 * It is used to expose the [KNPlayscanProtectStatusEnum] value representing the protection state.
 */
interface KNPlayscanProtectStoreProtocol {
	/**
	 * Non-null, so implementations must always return some status, even before one has been
	 * loaded.
	 */
	val playscanProtectStatus: KNPlayscanProtectStatusEnum
}
