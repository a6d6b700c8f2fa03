/*
 * Lists the analytics page descriptors for the notification and promotion-detail screens, each
 * implementing PageInfo through its override constructor properties. Every entry shares the same
 * page and chapter, and the remaining levels form a path that deepens one step per level. The
 * screen view stops at chapter, and the two state views stop at subChapter. Actions and errors add
 * a subSubChapter. Levels left unset default to null.
 */
package app.promotion.tracking

import analytics2.PageInfo

enum class PromotionTrackingPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    PROMOTION_DETAIL_VIEW(
        page = "compte_joueur",
        chapter = "notification"
    ),
    /**
     * Entries with conditions_promotion_jouable serve playable promotions, and those with
     * conditions_promotion_activable serve promotions still to be activated, matching the Playable
     * and ToBeActivated method pairs in PromotionTracker.
     */
    PROMOTION_DETAIL_PLAYABLE_PLAY(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_jouable",
        subSubChapter = "jouer"
    ),
    /**
     * subSubChapter carries a {s} placeholder; PromotionTracker pairs this entry with a
     * certificationType label.
     */
    PROMOTION_DETAIL_PLAYABLE_VALIDATE(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_jouable",
        subSubChapter = "{s}_valider"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_INFORMATION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "informations"
    ),
    PROMOTION_DETAIL_PLAYABLE_INFORMATION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_jouable",
        subSubChapter = "informations"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_VIEW(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable"
    ),
    PROMOTION_DETAIL_PLAYABLE_VIEW(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_jouable"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_VALIDATE(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "valider"
    ),
    /**
     * The generic error entries share the erreur_generique prefix, and the try-again and
     * information variants each append a suffix to it.
     */
    PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "erreur_generique"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR_TRY_AGAIN(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "erreur_generique_reessayer"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR_INFORMATION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "erreur_generique_informations"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR_OFFER_NOT_AVAILABLE(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "erreur_offre_non_disponible"
    ),
    PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR_OFFER_NOT_AVAILABLE_INFORMATION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "conditions_promotion_activable",
        subSubChapter = "erreur_offre_non_disponible_informations"
    );
}
