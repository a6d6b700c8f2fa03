/*
 * Lists the audience tracking points of bet preparation, recap and confirmation as templates for
 * up to four levels, which the tracking workers fill in. Apart from the Batch entries, all entries
 * share page "{g}" and chapter "{pr}{p}{m}", so they differ only by subChapter and, for actions
 * inside a layer, by subSubChapter. Some entries carry identical templates, such as the three VIEW
 * entries or the two capped-grids entries. Only the values the workers put into the tokens can
 * tell those apart.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * Audience trackings of the bet creation screens (preparation, recap, confirmation).
 * The tracking workers replace the braced tokens: {g} game, {m} bet mode suffix, {p} bet page,
 * {pr} bet preference prefix and {i} a 1-based position. The BATCH_* entries only use their page, as the
 * Batch event name.
 */
enum class KNBetAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : KNAudienceTrackingEnumProtocol {
    // region Batch events
    BATCH_STARTED_PDJ(page = "started_pdj"),
    BATCH_CONFIRMED_PDJ(page = "confirmed_pdj"),
    /**
     * Like the other Batch entries, its chapter levels keep their null defaults; only the page
     * string is used.
     */
    BATCH_GENERATED_FLASH_CODE(page = "generated_flash_code"),
    // endregion

    // region Preparation
    BET_PREPARATION_VIEW(page = "{g}", chapter = "{pr}{p}{m}"),
    /**
     * A preparation entry without a subChapter marks the screen view. Each action adds a
     * subChapter under the same chapter, so editing a subChapter string changes what the action
     * reports.
     */
    BET_PREPARATION_CHANGE_STAKE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "mise"),
    BET_PREPARATION_DELETE_GRID(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "supprimer_grille"),
    BET_PREPARATION_SELECT_JOKER_PLUS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "joker_plus"),
    BET_PREPARATION_HELP_JOKER_PLUS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_joker_plus"),
    BET_PREPARATION_HELP_FLASH_MULTIPLE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_flash_multiple"),
    BET_PREPARATION_CLASSIC_ADD_GRID(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "ajouter_grille"),
    BET_PREPARATION_CLASSIC_CLEAR_GRID(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "effacer_grille"),
    BET_PREPARATION_CLASSIC_EDIT_GRID(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "modifier_grille"),
    BET_PREPARATION_CLASSIC_FAVORIS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "favoris"),
    BET_PREPARATION_CLASSIC_FLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "flash"),
    /**
     * The token sits inside the subChapter here: with {i} set to 3, the worker produces
     * flash_3_numeros.
     */
    BET_PREPARATION_CLASSIC_FLASH_KENO(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "flash_{i}_numeros"),
    BET_PREPARATION_CLASSIC_FLASH_MULTIPLE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "flash_multiple"),
    BET_PREPARATION_CLASSIC_LASTBET(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "dernier_jeu"),
    BET_PREPARATION_CLASSIC_SELECT_PREFERENCE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "preference"),
    BET_PREPARATION_CLASSIC_SELECT_GROUP_GAME(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "jeu_en_groupe"),
    BET_PREPARATION_CLASSIC_HELP_GROUP_GAME(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_jeu_en_groupe"),
    BET_PREPARATION_CLASSIC_SELECT_SUBSCRIPTION_DURATION(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "abonnement_duree"),
    BET_PREPARATION_CLASSIC_HELP_SUBSCRIPTION_DURATION(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_abonnement_duree"),
    BET_PREPARATION_CLASSIC_SELECT_SUBSCRIPTION_PERIOD(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "abonnement_periode"),
    BET_PREPARATION_CLASSIC_HELP_SUBSCRIPTION_PERIOD(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_abonnement_periode"),
    BET_PREPARATION_CLASSIC_OPEN_SHAKE_N_FLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "shake_n_flash"),
    /**
     * Shake n flash nests three levels deep: opening it stops at subChapter "shake_n_flash", while
     * shaking, enabling and disabling add a subSubChapter under that same subChapter.
     */
    BET_PREPARATION_CLASSIC_SHAKE_N_FLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "shake_n_flash", subSubChapter = "secouer"),
    BET_PREPARATION_CLASSIC_SHAKE_N_FLASH_ENABLE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "shake_n_flash", subSubChapter = "activer"),
    BET_PREPARATION_CLASSIC_SHAKE_N_FLASH_DISABLE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "shake_n_flash", subSubChapter = "desactiver"),
    /**
     * Same four values as BET_PREPARATION_CLASSIC_FLASH, so the two entries report the same
     * tracking.
     */
    BET_PREPARATION_CLASSIC_RECAP_FLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "flash"),
    /**
     * Each per-grid recap action carries the grid position through {i}. Positions are 1-based, so
     * the first grid reports reflash_grille_1.
     */
    BET_PREPARATION_CLASSIC_RECAP_REFLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "reflash_grille_{i}"),
    BET_PREPARATION_CLASSIC_RECAP_REMOVE_GRID(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "supprimer_grille_{i}"),
    BET_PREPARATION_CLASSIC_RECAP_ACTIVATE_OPTION_GRID(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "option_grille_{i}"),
    BET_PREPARATION_SPEEDY_ADD_FLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "ajouter_flash"),
    /**
     * The count chosen by the user goes into {i}, which gives nombre_flash_1, nombre_flash_2 and
     * so on.
     */
    BET_PREPARATION_SPEEDY_CHOOSE_NB_FLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "nombre_flash_{i}"),
    BET_PREPARATION_SPEEDY_REFLASH(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "reflash"),
    BET_PREPARATION_MULTICHANCES_CLOSED_VIEW(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "packs"),
    /**
     * The closed and open help entries differ only by a final s ("aide_packs" against
     * "aide_pack"), so an edit to either string can make the two collide.
     */
    BET_PREPARATION_MULTICHANCES_CLOSED_HELP(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_packs"),
    BET_PREPARATION_MULTICHANCES_OPEN_HELP(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_pack"),
    // endregion

    // region Grid options and favorites
    BET_SELECT_OPTION(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "option"),
    /**
     * Adding and removing a favorite are separate subChapters under the shared chapter, so each
     * direction is counted on its own.
     */
    BET_ADD_TO_FAVORITE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "ajouter_favori"),
    BET_REMOVE_FROM_FAVORITE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "retirer_favori"),
    // endregion

    // region Help layers
    BET_HELP_CODES_LOTO(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_codes_loto"),
    /**
     * Each lottery code variant has its own help subChapter, so the reported help shows which
     * variant was opened.
     */
    BET_HELP_CODES_GRAND_LOTO(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_codes_grand_loto"),
    BET_HELP_CODES_SUPER_LOTO(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_codes_super_loto"),
    BET_HELP_MULTIPLIER(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_multiplicateur"),
    BET_HELP_MY_MILLION(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_my_million"),
    BET_HELP_SECOND_DRAW(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_second_tirage"),
    BET_HELP_STAR_PLUS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_etoile_plus"),
    BET_HELP_TE(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_te"),
    // endregion

    // region Recap
    BET_RECAP_VIEW(page = "{g}", chapter = "{pr}{p}{m}"),
    /**
     * Recap blocking situations each get a subChapter. The matching click entries below add a
     * subSubChapter under the same subChapter, so a display and its click share their first three
     * levels.
     */
    BET_RECAP_CAPPED_GRIDS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "grilles_plafonnees"),
    BET_RECAP_BLOCKED_ACCOUNT(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "compte_bloque"),
    BET_RECAP_NOT_ENOUGH_MONEY(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "solde_insuffisant"),
    /**
     * The subSubChapter "crediter" sets this click apart from the display of the same
     * insufficient-balance state.
     */
    BET_RECAP_NOT_ENOUGH_MONEY_CLICK(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "solde_insuffisant", subSubChapter = "crediter"),
    BET_RECAP_CONFIGURE_BET_LIMIT(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "limite_de_jeu"),
    BET_RECAP_CONFIGURE_BET_LIMIT_CLICK(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "limite_de_jeu", subSubChapter = "configurer"),
    /**
     * Reaching the limit uses its own subChapter, apart from "limite_de_jeu", so configuring a
     * limit and hitting it are reported separately.
     */
    BET_RECAP_BET_LIMIT_REACHED(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "limite_de_jeu_atteinte"),
    BET_RECAP_BET_LIMIT_REACHED_CLICK(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "limite_de_jeu_atteinte", subSubChapter = "modifier"),
    // endregion

    // region Confirmation
    BET_CONFIRM_VIEW(page = "{g}", chapter = "{pr}{p}{m}"),
    /**
     * Confirmation actions follow the same shape as the recap entries: one view entry and one
     * subChapter per action.
     */
    BET_CONFIRM_NEW_GAME(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "nouveau_jeu"),
    BET_CONFIRM_BET_HISTORY(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "historique"),
    BET_CONFIRM_MANAGE_ABO_PLUS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "gerer_abonnement"),
    /**
     * Same four values as BET_RECAP_CAPPED_GRIDS; only the token values filled in by the worker
     * can set the two screens apart.
     */
    BET_CONFIRM_CAPPED_GRIDS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "grilles_plafonnees"),
    BET_CONFRIM_HELP_CAPPED_GRIDS(page = "{g}", chapter = "{pr}{p}{m}", subChapter = "aide_grilles_plafonnees"),
    // endregion
}
