/*
 * Kodein type token for KNBetBingoWorkerProtocol, whose generic argument survives erasure because
 * TypeReference is subclassed here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault17 :
    TypeReference<KNBetBingoWorkerProtocol>()
