/*
 * Exposes KNLobbyWorkerProtocol as a runtime type token through this TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyWorkerProtocol
import org.kodein.type.TypeReference

public class KNLobbyWorkerProtocolToken : TypeReference<KNLobbyWorkerProtocol>()
