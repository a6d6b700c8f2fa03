/*
 * Defines the lobby search state contract: a readable current input, an init-success flag with its
 * setter, and a reset.
 */
package fr.taltanix.appfdj.common.lobby.store.search

public interface KNLobbyGameSearchStateStoreProtocol {
    public fun updateCurrentInput(input: String)
    public fun updateInitSuccess(init: Boolean)
    public fun isInitSuccess(): Boolean
    public val currentInput: String
    public fun clear()
}
