/*
 * Kodein type token for KNGamesConfigWorkerProtocol, whose type argument stays readable at runtime
 * through the declared TypeReference superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault19 :
    TypeReference<KNGamesConfigWorkerProtocol>()
