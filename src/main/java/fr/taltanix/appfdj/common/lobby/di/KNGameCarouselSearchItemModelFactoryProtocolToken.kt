/*
 * Gives Kodein a runtime type token for KNGameCarouselSearchItemModelFactoryProtocol. The token is
 * read from this subclass's generic TypeReference argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelFactoryProtocol
import org.kodein.type.TypeReference

public class KNGameCarouselSearchItemModelFactoryProtocolToken :
        TypeReference<KNGameCarouselSearchItemModelFactoryProtocol>()
