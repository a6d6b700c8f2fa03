package fr.taltanix.appfdj.common.core.model.common

/**
 * Resume Jeu Model Protocol
 */
interface KNPlaySummaryModelProtocol {
    /**
     * Le titre du résumé.
     */
    val playSummaryTitle: String

    /**
     * La description du résumé.
     */
    val playSummaryDescription: String?

    /**
     * L'URI de la miniature du résumé.
     */
    val playSummaryThumbnailUri: String?

    /**
     * Le label du "Lancer" résumé.
     */
    val playSummaryLaunch: KNValidationLabelModelProtocol?
}
