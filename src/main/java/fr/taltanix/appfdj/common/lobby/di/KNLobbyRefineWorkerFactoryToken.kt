/*
 * Captures the concrete KNLobbyRefineWorker class, not a factory type, as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorker
import org.kodein.type.TypeReference

public class KNLobbyRefineWorkerFactoryToken : TypeReference<KNLobbyRefineWorker>()
