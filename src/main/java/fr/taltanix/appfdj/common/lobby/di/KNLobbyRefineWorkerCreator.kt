package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorker
import lw0.b_2

/**
 * Passes type before lobbyID, the reverse of KNLobbyRefineWorkerFactory's constructor order.
 */
internal object KNLobbyRefineWorkerCreator : (b_2<*>, KNLobbyRefineWorker.KNArgs) ->
KNLobbyRefineWorker {
    override fun invoke(`$this$factory`: b_2<*>, args: KNLobbyRefineWorker.KNArgs):
            KNLobbyRefineWorker = KNLobbyRefineWorker(`$this$factory`.di, args.type,
            args.lobbyID)
}
