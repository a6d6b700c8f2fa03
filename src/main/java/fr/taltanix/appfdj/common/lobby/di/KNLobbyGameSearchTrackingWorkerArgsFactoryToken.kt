/*
 * Captures the nested KNLobbyGameSearchTrackingWorker.KNArgs type as a type token, the argument
 * type a factory binding would take.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorker
import org.kodein.type.TypeReference

public class KNLobbyGameSearchTrackingWorkerArgsFactoryToken :
        TypeReference<KNLobbyGameSearchTrackingWorker.KNArgs>()
