/*
 * Holds KNBetModeEnum in a TypeReference supertype so the enum type survives erasure for Kodein
 * type tokens.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken3 : TypeReference<KNBetModeEnum>()
