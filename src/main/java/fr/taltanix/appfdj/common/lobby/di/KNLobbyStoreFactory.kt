/*
 * Kodein factory that creates a KNLobbyStore for the given KNLobbyIdEnum; the binding's DI context
 * is not used.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStore
import org.kodein.di.bindings.BindingDI

object KNLobbyStoreFactory : (BindingDI<Any>, KNLobbyIdEnum) -> KNLobbyStore by { _, lobbyID -> KNLobbyStore(lobbyID) }
