/*
 * Captures KNBetStateWorkerProtocol as generic supertype so superType gives the result type token
 * of the state worker lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault6 : TypeReference<KNBetStateWorkerProtocol>()
