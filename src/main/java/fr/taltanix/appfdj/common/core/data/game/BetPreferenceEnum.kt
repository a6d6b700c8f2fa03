/*
 * Adds a French display label to KNBetPreferenceEnum, and a toggle that flips between its two
 * values, ONLINE and RETAIL.
 */
package fr.taltanix.appfdj.common.core.data.game

val KNBetPreferenceEnum.title: String
    get() {
        return when (this) {
            KNBetPreferenceEnum.ONLINE -> "en ligne"
            KNBetPreferenceEnum.RETAIL -> "en point de vente"
        }
    }

fun KNBetPreferenceEnum.changePreference(): KNBetPreferenceEnum {
    return if (this == KNBetPreferenceEnum.ONLINE) KNBetPreferenceEnum.RETAIL else KNBetPreferenceEnum.ONLINE
}
