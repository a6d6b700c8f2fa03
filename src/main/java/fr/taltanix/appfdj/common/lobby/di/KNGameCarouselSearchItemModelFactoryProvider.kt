package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelFactory
import lw0.k_2

/**
 * Receiver is ignored; each call returns a new factory built with no arguments.
 */
internal object KNGameCarouselSearchItemModelFactoryProvider : (k_2<*>) ->
KNGameCarouselSearchItemModelFactory {
    override fun invoke(`$this$provider`: k_2<*>): KNGameCarouselSearchItemModelFactory =
            KNGameCarouselSearchItemModelFactory()
}
