/*
 * Lists the audience-tracking entries of the game sheet: all four share the same page and chapter
 * templates containing {s} and {g} tokens, and differ only in subSubChapter, which the base screen
 * entry leaves null.
 */
package fr.taltanix.appfdj.common.games.sheet.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

enum class KNDaldeRelAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : KNAudienceTrackingEnumProtocol {
    GAME_SHEET(page = "jeux_{s}", chapter = "fiche_jeu", subChapter = "{g}"),
    GAME_SHEET_PLAY(page = "jeux_{s}", chapter = "fiche_jeu", subChapter = "{g}", subSubChapter = "jouer"),
    GAME_SHEET_SCAN(page = "jeux_{s}", chapter = "fiche_jeu", subChapter = "{g}", subSubChapter = "scan"),
    GAME_SHEET_COLLECTION(page = "jeux_{s}", chapter = "fiche_jeu", subChapter = "{g}", subSubChapter = "collection")
}
