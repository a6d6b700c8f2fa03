/*
 * Captures KNGameTypeEnum as a TypeReference type argument that stays readable at runtime from the
 * superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken1 : TypeReference<KNGameTypeEnum>()
