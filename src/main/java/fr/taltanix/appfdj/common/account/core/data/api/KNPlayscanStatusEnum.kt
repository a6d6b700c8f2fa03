/*
 * Seven levels, numbered 0 through 6, each tied to a digit string.
 */
package fr.taltanix.appfdj.common.account.core.data.api

/**
 * Because id is private, only code inside this enum can read it.
 */
enum class KNPlayscanStatusEnum(private val id: String) {
    PLAYSCAN_LEVEL_0("0"),
    PLAYSCAN_LEVEL_1("1"),
    PLAYSCAN_LEVEL_2("2"),
    PLAYSCAN_LEVEL_3("3"),
    PLAYSCAN_LEVEL_4("4"),
    PLAYSCAN_LEVEL_5("5"),
    PLAYSCAN_LEVEL_6("6"),
}
