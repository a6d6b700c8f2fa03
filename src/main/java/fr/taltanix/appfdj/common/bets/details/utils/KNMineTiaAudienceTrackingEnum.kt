/*
 * Tracking tags for the bet-history details screen, in three groups: bet detail actions, results
 * actions and subscription detail actions. Each constant supplies page, chapter, sub-chapter and
 * an optional sub-sub-chapter through the shared audience tracking interface, and every entry uses
 * the same page and chapter. Action entries carry a literal {g} token in the sub-chapter, and this
 * enum never replaces it.
 */
package fr.taltanix.appfdj.common.bets.details.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * Same constructor shape as the subscription tracking enum. The null defaults go unused because
 * every entry sets all four levels.
 */
enum class KNMineTiaAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : KNAudienceTrackingEnumProtocol {
    /**
     * This view entry's sub-chapter has no {g} token, while every action entry for the same screen
     * has one, so any code that substitutes the token must handle both forms.
     */
    BET_DETAILS_VIEW(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu", subSubChapter = null),
    BET_DETAILS_ADD_FAVORITE(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "ajouter_favoris"),
    BET_DETAILS_DELETE_FAVORITE(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "supprimer_favoris"),
    /**
     * Like the favorite entries, this entry differs from its neighbours only in the last level,
     * and that level alone identifies the action.
     */
    BET_DETAILS_REWATCH(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "revoir_tirage"),
    BET_DETAILS_REPLAY(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "rejouer"),
    BET_DETAILS_CUSTOMER_SERVICE(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "contact_service_client"),
    BET_DETAILS_HELP_CODES_LOTO(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "en_savoir_plus_code_loto"),
    BET_DETAILS_HELP_CODES_SUPER_LOTO(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "en_savoir_plus_code_super_loto"),
    BET_DETAILS_HELP_CODES_GRAND_LOTO(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "en_savoir_plus_code_grand_loto"),
    BET_DETAILS_HELP_CODES_MY_MILLION(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "en_savoir_plus_my_million"),
    BET_DETAILS_HELP_CODES_TE(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "en_savoir_plus_tirage_exceptionnel"),
    /**
     * Results entries share the detail sub-chapter. Open and close form a pair, and the entries
     * between them name which result section was selected.
     */
    BET_DETAILS_RESULTS_OPEN(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "voir_resultats"),
    BET_DETAILS_RESULTS_CLOSE(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "quitter"),
    BET_DETAILS_RESULTS_NUMBERS(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "resultats_numeros"),
    BET_DETAILS_RESULTS_CODES_MY_MILLION(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "resultats_my_million"),
    BET_DETAILS_RESULTS_CODES_2ND_DRAW(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "resultats_second_tirage"),
    BET_DETAILS_RESULTS_CODES_RAFFLE(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "resultats_raffle"),
    BET_DETAILS_RESULTS_CODES_JOKER_PLUS(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_infos_jeu_{g}", subSubChapter = "resultats_joker"),
    /**
     * The subscription view also leaves out the token, matching the bet detail view above.
     */
    BET_DETAILS_ABO_VIEW(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_abonnement", subSubChapter = null),
    /**
     * The in-progress and terminated draw entries differ only in their last level.
     */
    BET_DETAILS_ABO_IN_PROGRESS_DRAW(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_abonnement_{g}", subSubChapter = "prochain_tirage"),
    BET_DETAILS_ABO_TERMINATED_DRAW(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_abonnement_{g}", subSubChapter = "tirages_termines"),
    /**
     * This replay tag and BET_DETAILS_REPLAY share their last level, so only the sub-chapter
     * prefix separates a subscription replay from a single-bet replay.
     */
    BET_DETAILS_ABO_REPLAY(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "detail_abonnement_{g}", subSubChapter = "rejouer")
}
