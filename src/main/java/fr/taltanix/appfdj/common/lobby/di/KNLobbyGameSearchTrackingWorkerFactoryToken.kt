/*
 * Captures the concrete KNLobbyGameSearchTrackingWorker class as a Kodein type token, separately
 * from the worker's protocol token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorker
import org.kodein.type.TypeReference

public class KNLobbyGameSearchTrackingWorkerFactoryToken :
        TypeReference<KNLobbyGameSearchTrackingWorker>()
