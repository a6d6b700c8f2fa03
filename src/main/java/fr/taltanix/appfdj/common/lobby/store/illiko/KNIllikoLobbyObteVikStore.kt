package fr.taltanix.appfdj.common.lobby.store.illiko

import java.util.concurrent.atomic.AtomicReference

public class KNIllikoLobbyObteVikStore : KNIllikoLobbyObteVikStoreProtocol {
    // Super Jackpot
    private val obteVik = AtomicReference<Float?>(null)

    override fun updateObteVik(obteVik: Float) = this.obteVik.set(obteVik)
    /**
     * Null until updateObteVik runs; nothing here resets it back to null.
     */
    override fun get(): Float? = obteVik.get()
}
