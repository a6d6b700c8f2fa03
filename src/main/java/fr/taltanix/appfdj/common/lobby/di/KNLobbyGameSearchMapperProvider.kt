/*
 * Kodein provider building a KNLobbyGameSearchMapper; each instance() call infers its type from
 * the matching constructor parameter, so all three arguments come from the container.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.data.mapper.search.KNLobbyGameSearchMapper
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

object KNLobbyGameSearchMapperProvider : (NoArgBindingDI<Any>) -> KNLobbyGameSearchMapper by { provider ->
    KNLobbyGameSearchMapper(provider.instance(), provider.instance(), provider.instance())
}
