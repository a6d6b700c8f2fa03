@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import org.kodein.type.TypeReference

/**
 * No import: KNBetJalvaRelDetailsWorkerProtocol resolves from this same package.
 */
class KNMineTiaWorkerSpecialInlinedInstanceDefault21 :
    TypeReference<KNBetJalvaRelDetailsWorkerProtocol>()
