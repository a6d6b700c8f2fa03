/*
 * Holds the optional images, draw texts and draws state of a bet-details header in an immutable
 * data class. Its public accessors return the private constructor values unchanged.
 */
package fr.taltanix.appfdj.common.bets.details.model

/**
 * Every parameter defaults to null, so callers such as KNMineTiaHeaderModelFactory set only the
 * fields they have; equals and hashCode still compare all seven values.
 */
data class KNMineTiaHeaderModel(
    private val _mineTiaHeaderBanner: String? = null,
    private val _mineTiaHeaderLogo: String? = null,
    private val _mineTiaHeaderCategoryLogo: String? = null,
    private val _mineTiaHeaderDrawInfo: String? = null,
    private val _mineTiaHeaderDrawSubInfo: String? = null,
    private val _mineTiaHeaderDrawDetails: String? = null,
    private val _mineTiaHeaderDrawsState: KNMineTiaDrawsStateModelProtocol? = null
): KNMineTiaHeaderModelProtocol {

    // Accessors
    override val mineTiaHeaderBanner: String?
        get() = _mineTiaHeaderBanner
    override val mineTiaHeaderLogo: String?
        get() = _mineTiaHeaderLogo
    override val mineTiaHeaderCategoryLogo: String?
        get() = _mineTiaHeaderCategoryLogo
    override val mineTiaHeaderDrawInfo: String?
        get() = _mineTiaHeaderDrawInfo
    override val mineTiaHeaderDrawSubInfo: String?
        get() = _mineTiaHeaderDrawSubInfo
    override val mineTiaHeaderDrawDetails: String?
        get() = _mineTiaHeaderDrawDetails
    override val mineTiaHeaderDrawsState: KNMineTiaDrawsStateModelProtocol?
        get() = _mineTiaHeaderDrawsState
}
