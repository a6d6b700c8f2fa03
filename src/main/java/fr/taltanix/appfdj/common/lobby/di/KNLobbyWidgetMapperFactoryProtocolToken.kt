/*
 * Captures KNLobbyWidgetMapperFactoryProtocol as a Kodein type token, read from this subclass's
 * generic TypeReference argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyWidgetMapperFactoryProtocol
import org.kodein.type.TypeReference

public class KNLobbyWidgetMapperFactoryProtocolToken :
        TypeReference<KNLobbyWidgetMapperFactoryProtocol>()
