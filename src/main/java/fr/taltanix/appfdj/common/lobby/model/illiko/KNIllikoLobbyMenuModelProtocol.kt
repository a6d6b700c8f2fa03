package fr.taltanix.appfdj.common.lobby.model.illiko

import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelProtocol

/**
 * Marker interface for Illiko lobby menu entries; adds no members.
 */
interface KNIllikoLobbyMenuModelProtocol : KNLobbyMenuModelProtocol
