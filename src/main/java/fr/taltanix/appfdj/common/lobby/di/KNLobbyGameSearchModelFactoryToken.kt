/*
 * Captures the concrete KNLobbyGameSearchModelFactory class, not its protocol, as a Kodein type
 * token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactory
import org.kodein.type.TypeReference

public class KNLobbyGameSearchModelFactoryToken :
        TypeReference<KNLobbyGameSearchModelFactory>()
