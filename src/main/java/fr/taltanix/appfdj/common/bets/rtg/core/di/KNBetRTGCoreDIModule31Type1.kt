/*
 * Captures KNGameTypeEnum as a Kodein TypeReference, keeping the generic argument readable at
 * runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type1 : TypeReference<KNGameTypeEnum>()
