/*
 * Captures KNBetModeEnum in a TypeReference supertype, making the type readable at runtime for
 * Kodein type tokens.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken18 : TypeReference<KNBetModeEnum>()
