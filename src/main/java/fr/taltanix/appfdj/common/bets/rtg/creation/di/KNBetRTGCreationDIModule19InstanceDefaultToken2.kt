/*
 * Names KNBetConfigWorkerProtocol as a TypeReference type argument, so a Kodein type token can
 * recover it despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken2 : TypeReference<KNBetConfigWorkerProtocol>()
