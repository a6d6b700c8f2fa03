/*
 * Subclasses TypeReference so superType keeps KNAccountWorkerProtocol at runtime for the
 * argument-free account worker lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault2 : TypeReference<KNAccountWorkerProtocol>()
