/*
 * Lists the history screens as PageInfo pages; login and registration add a chapter, and deeper
 * levels stay null.
 */
package history.tracking

import analytics2.PageInfo

enum class HistoryPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    HISTORY("mon_historique"),
    HISTORY_REGISTER("mon_historique", "creation_compte"),
    HISTORY_LOGIN("mon_historique", "connexion");
}
