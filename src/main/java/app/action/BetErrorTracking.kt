/*
 * Defines the analytics page identifiers reported for error states during bet creation, each entry
 * exposing a fixed page, chapter, subChapter and optional subSubChapter through PageInfo. Entries
 * form groups: a CREATION_SCREEN_ entry with three levels for the error being shown, and CLICK_
 * entries that reuse that subChapter and add a fourth level for the control pressed. Every entry
 * uses page "jeux_tirage" and the literal chapter "{g}", which this enum does not fill in.
 */
package app.action

import analytics2.PageInfo

/**
 * The constructor parameters directly override the PageInfo properties, so each entry's values are
 * fixed constants. subSubChapter defaults to null, which is what separates screen entries from
 * click entries.
 */
enum class BetErrorTracking(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,

    ) : PageInfo {
    /**
     * The stake-limit and threshold entries differ only in subChapter.
     * CREATION_SCREEN_LIMIT_THRESHOLD pairs with CLICK_EDIT_LIMIT_STAKE_THRESHOLD at the end of
     * the list.
     */
    CREATION_SCREEN_LIMIT_STAKE(page = "jeux_tirage", chapter = "{g}", subChapter = "limite_mise"),
    CREATION_SCREEN_LIMIT_THRESHOLD(page = "jeux_tirage", chapter = "{g}", subChapter = "limite_seuil"),
    CREATION_SCREEN_INSUFFICIENT_BALANCE(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "solde_insuffisant"
    ),
    /**
     * Page, chapter and subChapter match CREATION_SCREEN_INSUFFICIENT_BALANCE, so the confirm
     * click is told apart from the screen only by its non-null subSubChapter.
     */
    CLICK_CONFIRMED_INSUFFICIENT_BALANCE(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "solde_insuffisant",
        subSubChapter = "confirmer"
    ),
    CREATION_SCREEN_USER_NOT_LOGGED_IN(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "connexion_necessaire"
    ),
    CLICK_CONFIRMED_USER_NOT_LOGGED_IN(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "connexion_necessaire",
        subSubChapter = "confirmer"
    ),
    CREATION_SCREEN_LIMIT_NOT_INITIALIZED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "limite_mise_fixation"
    ),
    CLICK_CONFIRMED_LIMIT_NOT_INITIALIZED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "limite_mise_fixation",
        subSubChapter = "confirmer"
    ),
    CREATION_SCREEN_ACCOUNT_BLOCKED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "compte_bloque"
    ),
    CLICK_CONFIRMED_ACCOUNT_BLOCKED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "compte_bloque",
        subSubChapter = "confirmer"
    ),
    CREATION_SCREEN_ACCOUNT_AUTO_EXCLUDED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "compte_auto_exclu"
    ),
    CLICK_CONFIRMED_ACCOUNT_AUTO_EXCLUDED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "compte_auto_exclu",
        subSubChapter = "confirmer"
    ),
    /**
     * The technical-error screen has three click entries further down (history, retry and close),
     * all keyed on the same subChapter "erreur".
     */
    CREATION_SCREEN_ERROR_TECHNICAL(page = "jeux_tirage", chapter = "{g}", subChapter = "erreur"),
    CREATION_SCREEN_ERROR_DUPLICATE_TRANSACTION(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_doublon"
    ),
    CREATION_SCREEN_ERROR_ACCOUNT_NOT_CERTIFIED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "compte_non_certifie"
    ),
    /**
     * This screen has three click entries of its own (confirm, retry and cancel), and each repeats
     * subChapter "erreur_abo_plus_actif".
     */
    CREATION_SCREEN_ERROR_SUBSCRIPTION_ALREADY_EXIST(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_abo_plus_actif"
    ),
    CLICK_CONFIRMED_SUBSCRIPTION_ALREADY_EXIST(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_abo_plus_actif",
        subSubChapter = "confirmer"
    ),
    CLICK_RETRY_SUBSCRIPTION_ALREADY_EXIST(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_abo_plus_actif",
        subSubChapter = "reessayer"
    ),
    CLICK_CANCEL_SUBSCRIPTION_ALREADY_EXIST(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_abo_plus_actif",
        subSubChapter = "quitter"
    ),
    /**
     * The duplicate-transaction clicks share subChapter "erreur_doublon" with
     * CREATION_SCREEN_ERROR_DUPLICATE_TRANSACTION. Changing that string in one entry and not the
     * others would break the shared value between the screen and its clicks.
     */
    CLICK_CONFIRMED_SEE_HISTORY_DUPLICATE_TRANSACTION(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_doublon",
        subSubChapter = "mon_historique"
    ),

    CLICK_CONFIRMED_DUPLICATE_TRANSACTION_CLOSE(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur_doublon",
        subSubChapter = "quitter"
    ),
    CLICK_MY_HISTORY_ERROR_TECHNICAL(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur",
        subSubChapter = "mon_historique"
    ),
    CLICK_RETRY_ERROR_TECHNICAL(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur",
        subSubChapter = "reessayer"
    ),
    CLICK_CLOSE_ERROR_TECHNICAL(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "erreur",
        subSubChapter = "quitter"
    ),
    /**
     * Both limit-click entries reuse the subChapter of their screen entry: limite_mise for the
     * close click and limite_seuil for the edit click.
     */
    CLICK_CLOSE_LIMIT_STAKE(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "limite_mise",
        subSubChapter = "quitter"
    ),
    CLICK_EDIT_LIMIT_STAKE_THRESHOLD(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "limite_seuil",
        subSubChapter = "modifier"
    ),
    ;
}
