/*
 * Captures KNLobbyStoreProtocol as a Kodein type token, read from TypeReference's generic
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.store.KNLobbyStoreProtocol
import org.kodein.type.TypeReference

public class KNLobbyStoreProtocolToken : TypeReference<KNLobbyStoreProtocol>()
