/*
 * Page descriptors for analytics, each giving a page name and up to three optional nested chapter
 * levels through PageInfo.
 */
package tracking

import analytics2.PageInfo

enum class TrackingPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    /**
     * Named arguments skip chapter, so no constant sets it; subChapter and subSubChapter are set
     * while chapter stays null.
     */
    JALROTRA_ACTIVATION_VIEW("compte_joueur", subChapter = "cartefdj"),
    JALROTRA_ACTIVATION_SIGN_IN("compte_joueur", subChapter = "cartefdj", subSubChapter = "connexion"),
    JALROTRA_ACTIVATION_SIGN_UP("compte_joueur", subChapter = "cartefdj", subSubChapter = "creation_compte"),
    /**
     * Sets only the page name, so all chapter levels stay null.
     */
    MY_FDJ_CARD_VIEW("cartefdj"),
    MY_FDJ_CARD_BANK_COMPLEMENT("cartefdj", subChapter = "complement_bancaire"),
    MY_FDJ_CARD_WEEKLY_BET_LIMIT("cartefdj", subChapter = "limite_mise_semaine"),
    MY_FDJ_CARD_PAYMENT_LIMIT("cartefdj", subChapter = "limite_versement_semaine"),
    MY_FDJ_CARD_ERROR("cartefdj", subChapter = "erreur"),
}
