/*
 * Declares KNBetNumberStateWorkerProtocol as a TypeReference argument, so the generic type stays
 * readable from the superclass when Kodein builds tokens.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken25 : TypeReference<KNBetNumberStateWorkerProtocol>()
