/*
 * Lists the launcher types a KNDaldeRelProxy carries, written to parcels by constant name.
 */
package fr.taltanix.appfdj.common.games.sheet.data.proxy

enum class KNLauncherTypeEnum {
    PLAY,
    SCAN
}
