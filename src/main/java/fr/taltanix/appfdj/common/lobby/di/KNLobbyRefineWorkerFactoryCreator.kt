/*
 * Builds a KNLobbyRefineWorkerFactory from its KNArgs for a Kodein factory binding, passing along
 * the binding's DI container.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerFactory
import org.kodein.di.bindings.BindingDI

internal object KNLobbyRefineWorkerFactoryCreator : (BindingDI<*>, KNLobbyRefineWorkerFactory.KNArgs) ->
KNLobbyRefineWorkerFactory {
    /**
     * Arguments go in the order container, lobby id, then type. This is the reverse of
     * KNLobbyRefineWorkerCreator's type-then-lobby-id order.
     */
    override fun invoke(`$this$factory`: BindingDI<*>, args: KNLobbyRefineWorkerFactory.KNArgs):
            KNLobbyRefineWorkerFactory = KNLobbyRefineWorkerFactory(`$this$factory`.di,
            args.lobbyID, args.type)
}
