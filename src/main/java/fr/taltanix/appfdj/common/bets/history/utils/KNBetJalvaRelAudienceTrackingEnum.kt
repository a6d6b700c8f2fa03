/*
 * Lists audience tracking tags for the Abo+ subscription pages. The batch constant sets only a
 * page, so all its chapter levels stay null.
 */
package fr.taltanix.appfdj.common.bets.history.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

enum class KNBetJalvaRelAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : KNAudienceTrackingEnumProtocol {

    MY_SPACE_ABO_PLUS(page = "mon_espace" , chapter = "mes_abos_plus"),
    /**
     * Both detail subChapters carry the literal {g} token, which stays as written here.
     */
    MY_SPACE_ABO_PLUS_IN_PROGRESS(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "mes_abos_plus_en_cours_detail_{g}"),
    MY_SPACE_ABO_PLUS_TERMINATED(page = "mon_espace", chapter = "mes_abos_plus", subChapter = "mes_abos_plus_resilies_detail_{g}"),
    BATCH_MY_SPACE_ABO_PLUS(page = "mes_abos_plus")
}
