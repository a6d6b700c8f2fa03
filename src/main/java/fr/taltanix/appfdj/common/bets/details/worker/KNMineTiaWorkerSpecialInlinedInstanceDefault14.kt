@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import org.kodein.type.TypeReference

/**
 * Fully qualified because this package declares its own KNMineTiaWorkerProtocol; this is the
 * rtg.core.worker one.
 */
class KNMineTiaWorkerSpecialInlinedInstanceDefault14 :
    TypeReference<fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol>()
