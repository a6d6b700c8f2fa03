/*
 * Captures KNLobbyGameSearchTrackingWorkerProtocol as a runtime type token. The suppressions
 * silence visibility checks on the TypeReference supertype.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorkerProtocol
import org.kodein.type.TypeReference

public class KNLobbyGameSearchTrackingWorkerProtocolToken :
        TypeReference<KNLobbyGameSearchTrackingWorkerProtocol>()
