/*
 * Captures KNGameTypeEnum through a TypeReference subclass so its type stays recoverable despite
 * JVM generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken15 : TypeReference<KNGameTypeEnum>()
