/*
 * Exposes KNLobbyGameSearchWorkerProtocol as a runtime type token, taken from this subclass's
 * TypeReference type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchWorkerProtocol
import org.kodein.type.TypeReference

public class KNLobbyGameSearchWorkerProtocolToken :
        TypeReference<KNLobbyGameSearchWorkerProtocol>()
