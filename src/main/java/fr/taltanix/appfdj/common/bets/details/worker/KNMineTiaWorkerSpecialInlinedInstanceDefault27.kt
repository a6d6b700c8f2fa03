@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapperProtocol

import org.kodein.type.TypeReference

/**
 * Captures KNBetJalvaRelDetailsMapperProtocol as a generic type token for Kodein.
 */
class KNMineTiaWorkerSpecialInlinedInstanceDefault27 :
    TypeReference<KNBetJalvaRelDetailsMapperProtocol>()
