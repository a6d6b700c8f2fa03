/*
 * Five protect statuses that carry no data beyond their names.
 */
package fr.taltanix.appfdj.common.account.core.data.api

enum class KNPlayscanProtectStatusEnum {
    PLAYSCAN_PROTECT_V1,
    PLAYSCAN_PROTECT_V2,
    PLAYSCAN_PROTECT_J,
    PLAYSCAN_PROTECT_R,
    PLAYSCAN_PROTECT_G
}
