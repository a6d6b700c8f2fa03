/*
 * Tracking tags for the subscription details screen and its cancellation notice. Each constant
 * supplies page, chapter, sub-chapter and an optional sub-sub-chapter through the shared audience
 * tracking interface. All entries use the same page and chapter. View entries leave the last level
 * null, and action entries name the action there. Sub-chapters that hold the literal {g} token are
 * passed on unchanged here.
 */
package fr.taltanix.appfdj.common.bets.details.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * The lower levels default to null, but every constant below passes all four arguments, so the
 * defaults apply only if a new entry leaves one out.
 */
enum class KNBetJalvaRelDetailsAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : KNAudienceTrackingEnumProtocol {
    /**
     * A null subSubChapter marks the screen display itself, not a user action on that screen.
     */
    BET_ABO_PLUS_DETAILS_VIEW(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = null),
    BET_ABO_PLUS_DETAILS_ADD_FAVORITE(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "ajouter_favoris"),
    BET_ABO_PLUS_DETAILS_DELETE_FAVORITE(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "supprimer_favoris"),
    BET_ABO_PLUS_DETAILS_CUSTOMER_SERVICE(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "contact_service_client"),
    BET_ABO_PLUS_DETAILS_HELP_CODES_LOTO(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "en_savoir_plus_code_loto"),
    BET_ABO_PLUS_DETAILS_HELP_CODES_SUPER_LOTO(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "en_savoir_plus_code_super_loto"),
    BET_ABO_PLUS_DETAILS_HELP_CODES_GRAND_LOTO(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "en_savoir_plus_code_grand_loto"),
    BET_ABO_PLUS_DETAILS_HELP_CODES_MY_MILLION(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "en_savoir_plus_my_million"),
    BET_ABO_PLUS_DETAILS_HELP_CODES_TE(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "en_savoir_plus_tirage_exceptionnel"),
    BET_ABO_PLUS_DETAILS_TERMINATE(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "resilier"),
    BET_ABO_PLUS_DETAILS_REPLAY(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "detail_abo_plus_{g}", subSubChapter = "rejouer"),
    /**
     * The cancellation notice uses a fixed sub-chapter with no {g} token, unlike the detail
     * entries above. Its validate entry reuses the resilier action name of the terminate entry, so
     * only the sub-chapter tells those two tags apart.
     */
    BET_ABO_PLUS_DETAILS_RESILIATION_VIEW(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "notice_resiliation", subSubChapter = null),
    BET_ABO_PLUS_DETAILS_VALIDATE_RESILIATION(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "notice_resiliation", subSubChapter = "resilier")
}
