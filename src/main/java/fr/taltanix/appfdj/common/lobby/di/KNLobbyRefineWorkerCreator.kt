/*
 * Creates a KNLobbyRefineWorker from a KNArgs bundle, unpacking its fields for a Kodein factory
 * binding.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorker
import org.kodein.di.bindings.BindingDI

internal object KNLobbyRefineWorkerCreator : (BindingDI<*>, KNLobbyRefineWorker.KNArgs) ->
KNLobbyRefineWorker {
    /**
     * Constructor order is container, then type, then lobby id. The factory creator passes lobby
     * id before type.
     */
    override fun invoke(`$this$factory`: BindingDI<*>, args: KNLobbyRefineWorker.KNArgs):
            KNLobbyRefineWorker = KNLobbyRefineWorker(`$this$factory`.di, args.type,
            args.lobbyID)
}
