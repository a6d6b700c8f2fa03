/*
 * Enumerates the four kinds of item a carousel entry can hold.
 */
package fr.taltanix.appfdj.common.drupal.data

enum class KNDrupalCarouselItemTypeEnum{
    INSTANT_GAME,
    RTG_GAME,
    FREE,
    LOBBY
}
