/*
 * Wraps KNApiWorkerProtocol in a Kodein TypeReference subclass, so the full generic type stays
 * readable at runtime for binding lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import org.kodein.type.TypeReference

@Suppress("ClassName")
class KNBetRTGCreationDIModuleDi18Token1 : TypeReference<KNApiWorkerProtocol>()
