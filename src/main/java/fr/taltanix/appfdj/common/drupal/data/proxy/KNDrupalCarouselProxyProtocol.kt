/*
 * Describes a carousel through read-only properties: its identity, texts, layout type, items and
 * an optional action.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

interface KNDrupalCarouselProxyProtocol {
    val uid: String
    val title: String
    val description: String
    val carouselType: KNDrupalCarouselTypeEnum
    val items : List<KNDrupalCarouselItemProxy>
    val action : KNDrupalActionProxy?
}
