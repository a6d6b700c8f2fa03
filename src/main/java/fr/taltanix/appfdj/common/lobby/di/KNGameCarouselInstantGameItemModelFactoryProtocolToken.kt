/*
 * Captures KNGameCarouselInstantGameItemModelFactoryProtocol as a runtime type token. The
 * suppressions silence Kotlin's visibility checks on the TypeReference supertype.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.KNGameCarouselInstantGameItemModelFactoryProtocol
import org.kodein.type.TypeReference

public class KNGameCarouselInstantGameItemModelFactoryProtocolToken :
        TypeReference<KNGameCarouselInstantGameItemModelFactoryProtocol>()
