/*
 * Kodein provider that builds a fresh KNGameCarouselInstantGameItemModelFactory on each call,
 * resolving nothing from the DI container.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.KNGameCarouselInstantGameItemModelFactory
import org.kodein.di.bindings.NoArgBindingDI

object KNGameCarouselInstantGameItemModelFactoryProvider : (NoArgBindingDI<Any>) -> KNGameCarouselInstantGameItemModelFactory by {
    KNGameCarouselInstantGameItemModelFactory()
}
