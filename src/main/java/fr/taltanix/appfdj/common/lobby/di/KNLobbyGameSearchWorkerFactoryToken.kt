/*
 * Captures the concrete KNLobbyGameSearchWorker class as a Kodein type token through
 * TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchWorker
import org.kodein.type.TypeReference

public class KNLobbyGameSearchWorkerFactoryToken :
        TypeReference<KNLobbyGameSearchWorker>()
