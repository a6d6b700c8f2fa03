package tilemodels

/**
 * The banner format the catalog sends (text, image, quick flash, event), under the name the tile
 * models use.
 */
typealias TileFormat = fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalFormatBannerTypeEnum
