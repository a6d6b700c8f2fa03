/*
 * Creates KNGameCarouselSearchItemModelFactory instances for a Kodein no-argument binding. The
 * object itself serves as that binding's creation function.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelFactory
import org.kodein.di.bindings.NoArgBindingDI

internal object KNGameCarouselSearchItemModelFactoryProvider : (NoArgBindingDI<*>) ->
KNGameCarouselSearchItemModelFactory {
    /**
     * Ignores the binding context. Each call constructs a fresh factory with no dependencies, and
     * any caching is left to the registering binding.
     */
    override fun invoke(`$this$provider`: NoArgBindingDI<*>): KNGameCarouselSearchItemModelFactory =
            KNGameCarouselSearchItemModelFactory()
}
