/*
 * Two tracking pages implementing PageInfo, each giving a page name plus chapter levels; any level
 * left out defaults to null.
 */
package app.bets.confirm

import analytics2.PageInfo

enum class ObvoDorTrackingPage(
  override val page: String,
  override val chapter: String? = null,
  override val subChapter: String? = null,
  override val subSubChapter: String? = null,
) : PageInfo {
  CREATION_SCREEN("jeux_tirage", "pack_tirage", "confirmation_pack_tirage"),
  /**
   * Same hierarchy as CREATION_SCREEN, with one extra sub-sub-chapter level.
   */
  CLICK_MY_HISTORY("jeux_tirage", "pack_tirage", "confirmation_pack_tirage", "mon_historique");
}
