/*
 * Maps each illiko lobby id to its carousel widget type; the exhaustive when makes any new lobby
 * constant need a branch.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum

fun KNIllikoLobbyIdEnum.toDrupalWidgetCarouselTypeEnum(): KNDrupalWidgetCarouselTypeEnum = when(this){
    KNIllikoLobbyIdEnum.GRATTAGE -> KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE
    KNIllikoLobbyIdEnum.EXCLU_WEB -> KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB
}
