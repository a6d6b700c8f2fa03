/*
 * Kodein provider building a KNLobbyGameRefineModelFactory, handing it the binding's whole DI
 * container rather than individually resolved instances.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameRefineModelFactory
import org.kodein.di.bindings.NoArgBindingDI

object KNLobbyGameRefineModelFactoryProvider : (NoArgBindingDI<Any>) -> KNLobbyGameRefineModelFactory by { provider -> KNLobbyGameRefineModelFactory(provider.di) }
