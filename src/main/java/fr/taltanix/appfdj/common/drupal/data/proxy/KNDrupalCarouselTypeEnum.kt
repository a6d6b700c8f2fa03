/*
 * Lists the five layout variants that a carousel can declare through carouselType.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

enum class KNDrupalCarouselTypeEnum {
    HIGHLIGHTED_HORIZONTAL, PROMOTED_VERTICAL, PROMOTED_HORIZONTAL, GRID_VERTICAL, PROMOTED_GRID_VERTICAL
}
