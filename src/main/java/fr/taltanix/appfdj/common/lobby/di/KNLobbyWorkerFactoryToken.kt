/*
 * Captures the concrete KNLobbyWorker class as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyWorker
import org.kodein.type.TypeReference

public class KNLobbyWorkerFactoryToken : TypeReference<KNLobbyWorker>()
