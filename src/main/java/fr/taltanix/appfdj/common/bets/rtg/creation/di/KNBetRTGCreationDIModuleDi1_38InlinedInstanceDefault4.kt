/*
 * Records KNBetConfigWorkerProtocol as generic supertype; superType then supplies the result type
 * token for the game-type-keyed config worker lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault4 : TypeReference<KNBetConfigWorkerProtocol>()
