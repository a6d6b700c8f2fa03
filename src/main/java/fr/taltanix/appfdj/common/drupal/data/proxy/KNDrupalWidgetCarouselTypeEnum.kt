/*
 * Lists the three kinds of widget carousel, by their enum names.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

enum class KNDrupalWidgetCarouselTypeEnum {
    WIDGET_ILLIKO_GRATTAGE, WIDGET_ILLIKO_EXCLU_WEB, WIDGET_BINGO
}
