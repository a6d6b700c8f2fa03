/*
 * Names the three kinds of banner; the constants carry no data.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

enum class KNDrupalBannerTypeEnum {
    SUPER_JACKPOT, VALO, CLASSIC
}
