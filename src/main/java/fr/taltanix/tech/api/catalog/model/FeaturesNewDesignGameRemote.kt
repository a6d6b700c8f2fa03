/*
 * Holds a game's feature switches as DeviceConfigBool values plus nested bet preparation and bet
 * recap revision settings, each defaulting to a new instance so the class can be built with no
 * arguments. The first four properties override those of FeaturesRTGGameRemote and are passed in
 * the same order to its constructor.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class FeaturesNewDesignGameRemote(
    override val isScanEnabled: DeviceConfigBool = DeviceConfigBool(),
    override val isGridcheckerEnabled: DeviceConfigBool = DeviceConfigBool(),
    override val isResultEnabled: DeviceConfigBool = DeviceConfigBool(),
    override val isRetailPdjEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isOnlinePdjEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isSelmeFenEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isValleTroHistoryEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isNewBetRecapAddFlashEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isNewBetRecapGridReflashEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isNewBetRecapOptionEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isJalvaRelEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isZalveLiaEnabled: DeviceConfigBool = DeviceConfigBool(),
    val betPreparation: BetPreparationRemote = BetPreparationRemote(),
    val betRecapRevision: BetRecapRevisionRemote = BetRecapRevisionRemote(),
    val isStatisticsEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isRaffleEnabled: DeviceConfigBool = DeviceConfigBool()
) : FeaturesRTGGameRemote(
    isScanEnabled,
    isGridcheckerEnabled,
    isResultEnabled,
    isRetailPdjEnabled
)
