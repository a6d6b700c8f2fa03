/*
 * Kodein factory that builds a KNLobbyGameSearchModelFactory from the DI container and discards
 * the argument Kodein passes in.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactory
import org.kodein.di.bindings.BindingDI

object KNLobbyGameSearchModelFactoryFactory : (BindingDI<Any>, Any) -> KNLobbyGameSearchModelFactory by { factory, _ ->
    KNLobbyGameSearchModelFactory(factory.di)
}
