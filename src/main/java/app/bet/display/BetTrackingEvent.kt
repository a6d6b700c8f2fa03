/*
 * Lists the analytics page descriptions for the bet summary screen as PageInfo values. Every
 * constant shares the same page and chapter, and the constants come in pairs. The base constant
 * uses SUBCHAPTER_TAG, and its _SPEEDY twin uses SUBCHAPTER_SPEEDY_TAG with the same
 * subSubChapter. Only the two creation-screen constants leave subSubChapter null; each click
 * constant names its action there.
 */
package app.bet.display

import analytics2.PageInfo

/**
 * Every constant uses this as its page, so changing it moves all events at once.
 */
private const val PAGE_TAG = "jeux_tirage"
/**
 * Every constant uses this as its chapter, exactly as written; nothing in this file substitutes
 * the braces.
 */
private const val CHAPTER_TAG = "{g}"
/**
 * Subchapter for every constant without the _SPEEDY suffix.
 */
private const val SUBCHAPTER_TAG = "recapitulatif"
/**
 * Subchapter for every _SPEEDY constant. To keep the pairing, a new event needs one constant with
 * each subchapter.
 */
private const val SUBCHAPTER_SPEEDY_TAG = "recapitulatif_flash_rapide"

/**
 * The constructor properties override PageInfo. chapter, subChapter and subSubChapter default to
 * null, but every constant here sets chapter and subChapter.
 */
enum class BetTrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,

    ) : PageInfo {
    /**
     * Screen-view events: this is the only pair that leaves subSubChapter null.
     */
    CREATION_SCREEN(page = PAGE_TAG, chapter = CHAPTER_TAG, subChapter = SUBCHAPTER_TAG),
    CREATION_SCREEN_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG
    ),

    /**
     * The collapse and expand clicks differ only by their subSubChapter value, "plier" for
     * collapse and "deplier" for expand.
     */
    CLICK_COLLAPSE_GRID(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "plier"
    ),
    CLICK_COLLAPSE_GRID_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "plier"
    ),

    CLICK_EXPAND_GRID(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "deplier"
    ),
    CLICK_EXPAND_GRID_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "deplier"
    ),

    /**
     * Per-grid actions: reflash, add to favorites and delete each have a base constant and a
     * speedy constant with identical subSubChapter strings.
     */
    CLICK_REFLASH_GRID(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "reflash_grille"
    ),
    CLICK_REFLASH_GRID_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "reflash_grille"
    ),

    CLICK_ADD_FAVORITE_GRID(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "ajouter_favoris_grille"
    ),
    CLICK_ADD_FAVORITE_GRID_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "ajouter_favoris_grille"
    ),

    CLICK_DELETE_GRID(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "supprimer_grille"
    ),
    CLICK_DELETE_GRID_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "supprimer_grille"
    ),

    /**
     * The add-flash click pair also keeps its subSubChapter identical across both subchapters.
     */
    CLICK_ADD_FLASH(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "ajouter_un_flash"
    ),
    CLICK_ADD_FLASH_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "ajouter_un_flash"
    ),

    /**
     * Star plus is tracked twice: here for opening its help layer, and below for the selection
     * itself.
     */
    CLICK_HELP_LAYER_STAR_PLUS(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_etoile_plus"
    ),
    CLICK_HELP_LAYER_STAR_PLUS_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_etoile_plus"
    ),

    CLICK_SELECTION_STAR_PLUS(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "selection_etoile_plus"
    ),
    CLICK_SELECTION_STAR_PLUS_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "selection_etoile_plus"
    ),

    /**
     * The MyMillion help-link pair has no selection counterpart in this enum.
     */
    CLICK_HELP_LAYER_MY_MILLION(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_my_million"
    ),
    CLICK_HELP_LAYER_MY_MILLION_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_my_million"
    ),

    /**
     * The exceptional-draw help pair, which uses one subSubChapter value for both EDMS and EUML
     * layers.
     */
    CLICK_HELP_LAYER_EXCEPTIONNAL_DRAW(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_tirage_exceptionnel"
    ),
    CLICK_HELP_LAYER_EXCEPTIONNAL_DRAW_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_tirage_exceptionnel"
    ),
    /**
     * The second-draw values mix English and French wording: "en_savoir_plus_second_draw" for the
     * help link versus "selection_second_tirage" for the selection. Reports keyed on these strings
     * must match each value exactly as written.
     */
    CLICK_HELP_LAYER_SECOND_DRAW(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_second_draw"
    ),
    CLICK_HELP_LAYER_SECOND_DRAW_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_second_draw"
    ),

    CLICK_SELECTION_SECOND_DRAW(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "selection_second_tirage"
    ),
    CLICK_SELECTION_SECOND_DRAW_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "selection_second_tirage"
    ),

    /**
     * Code help links: one pair for each Loto game that has a code help layer built in
     * BetHelpLayerFactory.
     */
    CLICK_HELP_LAYER_CODE_LOTO(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_code_loto"
    ),
    CLICK_HELP_LAYER_CODE_LOTO_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_code_loto"
    ),

    CLICK_HELP_LAYER_CODE_SUPER_LOTO(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_code_super_loto"
    ),
    CLICK_HELP_LAYER_CODE_SUPER_LOTO_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_code_super_loto"
    ),

    CLICK_HELP_LAYER_CODE_GRAND_LOTO(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_code_grand_loto"
    ),
    CLICK_HELP_LAYER_CODE_GRAND_LOTO_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_code_grand_loto"
    ),
    /**
     * This joker plus pair is the last one; new pairs go before the semicolon below.
     */
    CLICK_HELP_LAYER_JOKER_PLUS(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_TAG,
        subSubChapter = "en_savoir_plus_joker_plus"
    ),
    CLICK_HELP_LAYER_JOKER_PLUS_SPEEDY(
        page = PAGE_TAG,
        chapter = CHAPTER_TAG,
        subChapter = SUBCHAPTER_SPEEDY_TAG,
        subSubChapter = "en_savoir_plus_joker_plus"
    ),
    /**
     * The semicolon ends the constant list; any members added to the enum body go after it.
     */
    ;
}
