@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.data.mapper.KNMineTiaMapperProtocol

import org.kodein.type.TypeReference

/**
 * Captures KNMineTiaMapperProtocol as a generic type token for Kodein.
 */
class KNMineTiaWorkerSpecialInlinedInstanceDefault18 :
    TypeReference<KNMineTiaMapperProtocol>()
