/*
 * Captures KNLobbyGameSearchMapperProtocol as a Kodein type token, taken from this subclass's
 * TypeReference type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.data.mapper.search.KNLobbyGameSearchMapperProtocol
import org.kodein.type.TypeReference

public class KNLobbyGameSearchMapperProtocolToken :
        TypeReference<KNLobbyGameSearchMapperProtocol>()
