/*
 * Marker interface that declares no members.
 */
package fr.taltanix.appfdj.common.lobby.store.illiko

public interface KNIllikoLobbyStateStoreProtocol
