/*
 * Captures KNGameTypeEnum in a TypeReference supertype so the type is recoverable at runtime
 * despite JVM generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken9 : TypeReference<KNGameTypeEnum>()
