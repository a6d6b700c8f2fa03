/*
 * Common base of the carousel item protocols, exposing only the item type.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum

interface KNGameCarouselItemModelProtocol {
    val type: KNDrupalCarouselItemTypeEnum
}
