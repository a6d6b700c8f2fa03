/*
 * Offers two display formats for a game carousel item: full and light.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

enum class KNGameCarouselItemFormatEnum {
    FULL, LIGHT
}
