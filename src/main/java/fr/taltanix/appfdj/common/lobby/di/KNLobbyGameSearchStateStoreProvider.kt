/*
 * Kodein provider returning a new KNLobbyGameSearchStateStore on each call, built without any
 * dependencies from the container.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.store.search.KNLobbyGameSearchStateStore
import org.kodein.di.bindings.NoArgBindingDI

object KNLobbyGameSearchStateStoreProvider : (NoArgBindingDI<Any>) -> KNLobbyGameSearchStateStore by { KNLobbyGameSearchStateStore() }
