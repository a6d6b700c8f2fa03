@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexWorkerProtocol
import org.kodein.type.TypeReference

/**
 * A type-reference to [KNRenvaVexWorkerProtocol].
 */
class KNRenvaVexWorkerProtocolToken : TypeReference<KNRenvaVexWorkerProtocol>()
