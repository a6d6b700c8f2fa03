/*
 * Captures the same KNLobbyGameSearchModelFactoryProtocol type as
 * KNLobbyGameSearchModelFactoryProtocolToken, through a separate TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactoryProtocol
import org.kodein.type.TypeReference

public class KNLobbyGameSearchModelFactoryProtocolAltToken :
        TypeReference<KNLobbyGameSearchModelFactoryProtocol>()
