package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Bet Grid Favorites Store DI Singleton
 *
 * Always hands out the store given at construction
 */
class KNBetGridFavoritesStoreSingleton(private val protocol: KNBetGridFavoritesStoreProtocol): (NoArgBindingDI<Any>) -> KNBetGridFavoritesStoreProtocol
{
    // ------------------------------------------------------------------------
    // region PROPERTIES
    // ------------------------------------------------------------------------

    // -------------------------------------------------
    // Properties (Lambda Function)
    // -------------------------------------------------

    /**
     * Invoke
     */
    override fun invoke(singleton: NoArgBindingDI<Any>): KNBetGridFavoritesStoreProtocol
    {
        // Every call returns the instance held since construction and never makes a new one. All
        // resolutions therefore share one store and its state. The DI context is ignored.
        return protocol
    }

    // endregion
}
