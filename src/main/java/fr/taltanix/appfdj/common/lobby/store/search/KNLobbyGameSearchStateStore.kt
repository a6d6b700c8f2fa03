/*
 * Keeps the search's current input and an init-success flag in separate AtomicReferences, so each
 * read sees the latest write from any thread.
 */
package fr.taltanix.appfdj.common.lobby.store.search

import java.util.concurrent.atomic.AtomicReference

public class KNLobbyGameSearchStateStore : KNLobbyGameSearchStateStoreProtocol {
    private val currentInputRef = AtomicReference("")

    private val initSuccess = AtomicReference(false)

    override val currentInput: String
        get() = currentInputRef.get()

    override fun isInitSuccess(): Boolean {
        return initSuccess.get()
    }

    override fun updateCurrentInput(input: String) {
        currentInputRef.set(input)
    }

    override fun updateInitSuccess(init: Boolean) {
        initSuccess.set(init)
    }

    /**
     * Restores the initial values; the two sets are separate, not one atomic step.
     */
    override fun clear() {
        currentInputRef.set("")
        initSuccess.set(false)
    }
}
