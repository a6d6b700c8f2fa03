/*
 * Defines the analytics page descriptors for the illiko bet detail screen: one view entry and two
 * click entries, all sharing the same page and chapter.
 */
package app.bet2

import analytics2.PageInfo

enum class BetIllikoTrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {

  /**
   * subSubChapter is set to null explicitly, which is also the default, so this entry ends at
   * subChapter.
   */
  BET_ILLIKO_DETAILS_VIEW(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu",
      subSubChapter = null),

  BET_ILLIKO_DETAILS_CLICK_REPLAY(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{s}",
      subSubChapter = "rejouer"),
  BET_ILLIKO_DETAILS_CLICK_COLLECTION(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{s}",
      subSubChapter = "collection"),
  ;
}
