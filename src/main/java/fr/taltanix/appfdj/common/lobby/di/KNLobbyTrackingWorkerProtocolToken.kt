/*
 * Captures KNLobbyTrackingWorkerProtocol as a Kodein type token through TypeReference's generic
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyTrackingWorkerProtocol
import org.kodein.type.TypeReference

public class KNLobbyTrackingWorkerProtocolToken : TypeReference<KNLobbyTrackingWorkerProtocol>()
