/*
 * Enumerates fixed analytics page descriptors, each giving a page name and up to three optional
 * nested levels through the PageInfo properties. The segments property flattens an entry into an
 * ordered string array. It does this by handing its page to getSegmentsForPage, which passes
 * through the private String extension to the array builder. Levels that are null or empty are
 * dropped, so arrays range from one to four elements.
 */
package analytics2

enum class AnalyticsScreen(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    /**
     * The literal {g} in chapter, and in WEBAPP_ERROR's page, is treated like any other non-empty
     * string and appears unchanged in the returned segments.
     */
    FLASH_CODES_VIEW(
        page = "mes_flash_codes",
        chapter = "{g}",
    ),
    FLASH_CODE_DETAILS_VIEW(
        page = "mes_flash_codes",
        chapter = "{g}",
        subChapter = "detail",
    ),
    FLASH_CODE_GENERATED_VIEW(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "ebulletin",
        subSubChapter = "confirmation",
    ),
    SETTINGS_VIEW(page = "reglages"),
    PDV_VIEW(page = "points_de_vente"),
    NEWSLETTER_VIEW(
        page = "retrait_consentement",
        chapter = "formulaire",
    ),

    CASH_HEADER_TOUCH(page = "header", chapter = "crediter"),
    SCAN_HEADER_TOUCH(page = "header", chapter = "scan"),
    FLASH_CODES_ADD_TOUCH(page = "mes_flash_codes", chapter = "ajouter"),
    FLASH_CODES_DELETE_TOUCH(page = "mes_flash_codes", chapter = "supprimer"),
    SIGN_IN_HEADER_TOUCH(page = "header", chapter = "mon_compte"),
    PDV_ALL_GAMES_FILTER_TOUCH(page = "points_de_vente", chapter = "tous_les_jeux"),
    PDV_AMIGO_FILTER_TOUCH(page = "points_de_vente", chapter = "amigo"),
    LAUNCHER_HOME_NAVIGATION(page = "tab_bar", chapter = "jeux"),
    LAUNCHER_CATALOG_NAVIGATION(page = "tab_bar", chapter = "catalogue"),
    LAUNCHER_RESULTS_NAVIGATION(page = "tab_bar", chapter = "resultats"),
    LAUNCHER_MY_SPACE_NAVIGATION(page = "tab_bar", chapter = "mon_espace"),
    LAUNCHER_MY_HISTORY_NAVIGATION(page = "tab_bar", chapter = "historique"),
    PDV_VOUCHER_DETAIL_TOUCH(
        page = "mes_flash_codes", chapter = "{g}", subChapter = "points_de_vente"
    ),

    SALES_POINT_ERROR(
        page = "points_de_vente", chapter = "oops", subChapter = "could_not_load_remote_content"
    ),

    WEBAPP_ERROR(page = "{g}", chapter = "web_app", subChapter = "oops", subSubChapter = "timeout"),
    WEBVIEW_ERROR(page = "web_view", chapter = "oops", subChapter = "timeout"),

    SETTINGS_BIOMETRIC_ACTIVATION(
        page = "reglages", chapter = "biometrique", subChapter = "activer"
    ),
    SETTINGS_BIOMETRIC_DESACTIVATION(
        page = "reglages", chapter = "biometrique", subChapter = "desactiver"
    ),
    SETTINGS_AUTHENT_AT_LAUNCH_ACTIVATION(
        page = "reglages", chapter = "connexion_demarrage", subChapter = "activer"
    ),
    SETTINGS_AUTHENT_AT_LAUNCH_DESACTIVATION(
        page = "reglages", chapter = "connexion_demarrage", subChapter = "desactiver"
    ),
    SETTINGS_SHAKE_N_FLASH_ACTIVATION(
        page = "reglages", chapter = "shake_n_flash", subChapter = "activer"
    ),
    SETTINGS_SHAKE_N_FLASH_DESACTIVATION(
        page = "reglages", chapter = "shake_n_flash", subChapter = "desactiver"
    ),

    AUTH_BIOMETRIC_SUCCESS(
        page = "connexion", chapter = "biometrique", subChapter = "succes"
    ),
    AUTH_BIOMETRIC_ERROR(
        page = "connexion", chapter = "biometrique", subChapter = "erreur"
    ),
    AUTH_MANUAL_SUCCESS(page = "connexion", chapter = "manuelle", subChapter = "succes"),

    SHORTCUTS_RESULTS(page = "3d_touch", chapter = "resultats"),
    SHORTCUTS_SCAN(page = "3d_touch", chapter = "scan"),
    SHORTCUTS_ACCOUNT(page = "3d_touch", chapter = "mon_compte"),
    SHORTCUTS_VOUCHERS(page = "3d_touch", chapter = "mes_flash_codes"),

    MANUAL_INPUT_FIND_CODE(page = "saisie_code_manuelle", chapter = "ou_trouver_mon_code"),
    MANUAL_INPUT_VALIDATE_CODE(page = "saisie_code_manuelle", chapter = "valider_le_code");

    /**
     * Only the first segment comes from the argument; the remaining levels are this entry's own,
     * so SETTINGS_BIOMETRIC_ACTIVATION.getSegmentsForPage("x") gives ["x", "biometrique",
     * "activer"]. with(page) makes the argument the receiver of the private extension below.
     */
    fun getSegmentsForPage(page: String): Array<String> = with(page) { buildSegments(chapter) }

    /**
     * Computed on every access, so each read returns a new array. Examples: SETTINGS_VIEW gives
     * ["reglages"], and FLASH_CODE_GENERATED_VIEW gives ["jeux_tirage", "{g}", "ebulletin",
     * "confirmation"].
     */
    val segments: Array<String>
        get() = getSegmentsForPage(page)

    /**
     * The receiver string becomes the page segment and chapter comes from the parameter.
     * subChapter and subSubChapter are read from the enum entry, because this extension is
     * declared inside the enum.
     */
    private fun String.buildSegments(chapter: String?): Array<String> {
        return buildSegments(
            page = this,
            chapter = chapter,
            subchapter = subChapter,
            subSubchapter = subSubChapter
        )
    }

    private fun buildSegments(
        page: String,
        chapter: String?,
        subchapter: String?,
        subSubchapter: String?
    ): Array<String> {
        // Page is added unconditionally, even when empty, and each later level is checked on its
        // own. If chapter were null and subChapter set, subChapter would move up to the second
        // position.
        val list = ArrayList<String>()
        list.add(page)
        if (chapter != null && chapter.isNotEmpty()) list.add(chapter)
        if (subchapter != null && subchapter.isNotEmpty()) list.add(subchapter)
        if (subSubchapter != null && subSubchapter.isNotEmpty()) list.add(subSubchapter)
        return list.toTypedArray()
    }
}
