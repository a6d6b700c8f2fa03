/*
 * Exposes KNLobbyRefineWorkerProtocol to Kodein as a type token through this TypeReference
 * subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerProtocol
import org.kodein.type.TypeReference

public class KNLobbyRefineWorkerProtocolToken : TypeReference<KNLobbyRefineWorkerProtocol>()
