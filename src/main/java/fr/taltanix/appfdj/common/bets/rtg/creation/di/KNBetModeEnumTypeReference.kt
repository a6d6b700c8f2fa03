/*
 * Records the KNBetModeEnum type as a Kodein TypeReference subclass for use at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import org.kodein.type.TypeReference

class KNBetModeEnumTypeReference : TypeReference<KNBetModeEnum>()
