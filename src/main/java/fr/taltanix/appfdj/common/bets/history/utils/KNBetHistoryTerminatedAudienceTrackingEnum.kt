/*
 * Lists audience tracking tags for the terminated games history. Each constant sets a page and
 * some chapter levels, and any level it leaves out stays null.
 */
package fr.taltanix.appfdj.common.bets.history.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

enum class KNBetHistoryTerminatedAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : KNAudienceTrackingEnumProtocol {


    //---- Tracking Page d'accueil Mon Espace

    MY_SPACE_HISTORY_VIEW_ALL_TERMINATED(page = "mon_espace" , chapter = "mon_historique_de_jeux", subChapter = "jeux_termines"),
    /**
     * The two per-game entries keep a literal {g} token in subChapter, unlike the view-all entry,
     * and this enum does not replace it.
     */
    MY_SPACE_HISTORY_IN_PROGRESS(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "jeux_en_cours_{g}"),
    MY_SPACE_HISTORY_TERMINATED(page = "mon_espace", chapter = "mon_historique_de_jeux", subChapter = "jeux_termines_{g}"),
    //BATCH CONFIG
    BATCH_TERMINATED_GAMES(page = "jeux_termines")
}
