/*
 * Contract to store one Float value and read it back, possibly null.
 */
package fr.taltanix.appfdj.common.lobby.store.illiko

public interface KNIllikoLobbyObteVikStoreProtocol {
    public fun updateObteVik(obteVik: Float)
    public fun get(): Float?
}
