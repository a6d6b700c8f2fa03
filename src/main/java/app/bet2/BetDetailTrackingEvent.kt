/*
 * Defines the analytics page descriptors for the bet detail and subscription detail screens, with
 * each entry supplying the PageInfo fields as fixed strings. Click entries share the same page and
 * chapter and differ only by subChapter and subSubChapter. The two screen-creation entries leave
 * subChapter unset. Brace tokens such as {g} are stored literally, and this enum does not
 * substitute them.
 */
package app.bet2

import analytics2.PageInfo

/**
 * The null defaults let an entry stop at any level below page, as the creation entries do for
 * subChapter.
 */
enum class BetDetailTrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
  // replay
  SUBSCRIPTION_CLICK_REPLAY(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_abonnement_{g}",
      subSubChapter = "rejouer"),
  /**
   * Records the same replay action as SUBSCRIPTION_CLICK_REPLAY, but under the game-info
   * subChapter instead of the subscription one.
   */
  DETAIL_CLICK_REPLAY(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{g}",
      subSubChapter = "rejouer"),
  // actions
  DETAIL_ADD_FAVORITE_GRID(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{g}",
      subSubChapter = "ajouter_favoris_grille{index}"),
  DETAIL_CLICK_RESULTS(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{g}",
      subSubChapter = "resultats"),
  /**
   * Adds a second token, {s}, in subSubChapter alongside {g} in subChapter.
   */
  DETAIL_CLICK_RESULTS_OPTION(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{g}",
      subSubChapter = "resultats_{s}"),
  DETAIL_CLICK_HELP(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_infos_jeu_{g}",
      subSubChapter = "en_savoir_plus_{s}"),

  /** SUBSCRIPTIONS ACTION */

  // ACTIONS
  SUBSCRIPTION_CLICK_NEXT_DRAW(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_abonnement_{g}",
      subSubChapter = "prochain_tirage"),
  SUBSCRIPTION_CLICK_TERMINATED_DRAW(
      page = "mon-historique",
      chapter = "game",
      subChapter = "detail_abonnement_{g}",
      subSubChapter = "tirage_termine"),
  // CREATION
  CREATION_SUBSCRIPTION_SCREEN(
      page = "mon-historique", chapter = "game", subSubChapter = "detail_abonnement"),
  CREATION_DETAIL_SCREEN(
      page = "mon-historique", chapter = "game", subSubChapter = "detail_infos_jeu"),
  /**
   * The semicolon ends the entry list, and the enum declares no further members.
   */
  ;
}
