/*
 * Kodein provider that builds a KNLobbyGameSearchModelFactory from the binding's DI container;
 * unlike the factory variant, it takes no argument.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactory
import org.kodein.di.bindings.NoArgBindingDI

object KNLobbyGameSearchModelFactoryProvider : (NoArgBindingDI<Any>) -> KNLobbyGameSearchModelFactory by { provider ->
    KNLobbyGameSearchModelFactory(provider.di)
}
