package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerFactory
import lw0.b_2

/**
 * Passes lobbyID before type; KNLobbyRefineWorker's constructor expects them in the opposite
 * order.
 */
internal object KNLobbyRefineWorkerFactoryCreator : (b_2<*>, KNLobbyRefineWorkerFactory.KNArgs) ->
KNLobbyRefineWorkerFactory {
    override fun invoke(`$this$factory`: b_2<*>, args: KNLobbyRefineWorkerFactory.KNArgs):
            KNLobbyRefineWorkerFactory = KNLobbyRefineWorkerFactory(`$this$factory`.di,
            args.lobbyID, args.type)
}
