@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol
import org.kodein.type.TypeReference

/**
 * Type token for the KNMineTiaWorkerProtocol lookup, read via superType.
 */
class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault8 : TypeReference<KNMineTiaWorkerProtocol>()
