/*
 * Declares read-only header values, each of them nullable, so a header can carry only images and
 * no draw data.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaHeaderModelProtocol {

    // Accessors
    val mineTiaHeaderBanner: String?
    val mineTiaHeaderLogo: String?
    val mineTiaHeaderCategoryLogo: String?
    val mineTiaHeaderDrawInfo: String?
    val mineTiaHeaderDrawSubInfo: String?
    val mineTiaHeaderDrawDetails: String?

    // - Draws state
    val mineTiaHeaderDrawsState: KNMineTiaDrawsStateModelProtocol?
}
