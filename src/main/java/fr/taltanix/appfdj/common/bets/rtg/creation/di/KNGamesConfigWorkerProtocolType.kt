/*
 * Subclasses Kodein's TypeReference so that KNGamesConfigWorkerProtocol is kept as a reusable type
 * token for DI lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.type.TypeReference

class KNGamesConfigWorkerProtocolType :
    TypeReference<KNGamesConfigWorkerProtocol>()
