/*
 * Wraps play summary data in a data class, so equality and copy cover the private constructor
 * fields, which the protocol properties expose read-only.
 */
package fr.taltanix.appfdj.common.core.model.common

/**
 * Resume Jeu Model
 */
data class KNPlaySummaryModel constructor(
    private val _playSummaryTitle: String,
    private val _playSummaryDescription: String?,
    private val _playSummaryThumbnailUri: String?,
    private val _playSummaryLaunch: KNValidationLabelModelProtocol?
) : KNPlaySummaryModelProtocol {
    override val playSummaryTitle: String
        get() = _playSummaryTitle

    override val playSummaryDescription: String?
        get() = _playSummaryDescription

    override val playSummaryThumbnailUri: String?
        get() = _playSummaryThumbnailUri

    /**
     * Null when the summary has no launch label; nothing here supplies a default.
     */
    override val playSummaryLaunch: KNValidationLabelModelProtocol?
        get() = _playSummaryLaunch
}
