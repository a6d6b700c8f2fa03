/*
 * Lists the tracking entries of the history page. Each entry fixes a page name and up to three
 * chapter levels, and any level left unset is null.
 */
package fr.taltanix.appfdj.common.history.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * Represents the possible audience trackings of the history's page
 */

enum class KNHistoryAudienceTrackingEnum (override val page: String,
                                          override val chapter: String? = null,
                                          override val subChapter: String? = null,
                                          override val subSubChapter: String? = null) :
    KNAudienceTrackingEnumProtocol {
        MY_HISTORY_VIEW(page = "mon_historique"),
        /**
         * These subChapter values hold a {i} placeholder. The tracking worker passes a one-based
         * position index whenever it uses these two entries.
         */
        MY_HISTORY_IN_PROGRESS(page = "mon_historique", chapter = "jeux_en_cours",
            subChapter = "position_{i}"),
        MY_HISTORY_TERMINATED(page = "mon_historique", chapter = "jeux_termines",
            subChapter = "position_{i}"),
        MY_HISTORY_SEE_MORE_TERMINATED(page = "mon_historique", chapter = "voir_tous_mes_jeux")
}
