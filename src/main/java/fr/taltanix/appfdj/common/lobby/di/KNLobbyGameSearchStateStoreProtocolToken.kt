/*
 * Exposes KNLobbyGameSearchStateStoreProtocol to Kodein as a type token, read from this subclass's
 * generic TypeReference argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.store.search.KNLobbyGameSearchStateStoreProtocol
import org.kodein.type.TypeReference

public class KNLobbyGameSearchStateStoreProtocolToken :
        TypeReference<KNLobbyGameSearchStateStoreProtocol>()
