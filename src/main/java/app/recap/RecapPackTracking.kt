/*
 * Supplies fixed PageInfo levels for recap tracking, and every entry shares the same page, chapter
 * and subChapter. Entries containing {s} keep that placeholder as literal text, because the enum
 * never substitutes it.
 */
package app.recap

import analytics2.PageInfo

internal enum class RecapPackTracking private constructor(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    /**
     * This entry omits subSubChapter, so that level stays null.
     */
    CREATION_SCREEN("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage"),
    CLICK_RE_FLASH("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage", "reflash_{s}"),
    CLICK_FAVORITE("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage", "ajouter_aux_favoris_{s}"),
    CLICK_EDITION("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage", "editer_grille_{s}"),
    CLICK_MY_MILLION_HELPER("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage", "en_savoir_plus_my_million"),
    CLICK_EXCEPTIONAL_DRAW_HELPER("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage", "en_savoir_plus_tirage_exceptionnel_{s}"),
    CLICK_CODE_LOTO_HELPER("jeux_tirage", "pack_tirage", "recapitulatif_pack_tirage", "en_savoir_plus_code_loto"),
    ;
}
