@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.history.data.mapper.KNBetsJalvaRelHistoryMapperProtocol

import org.kodein.type.TypeReference

/**
 * Captures KNBetsJalvaRelHistoryMapperProtocol as a generic type token for Kodein.
 */
class KNMineTiaWorkerSpecialInlinedInstanceDefault25 :
    TypeReference<KNBetsJalvaRelHistoryMapperProtocol>()
