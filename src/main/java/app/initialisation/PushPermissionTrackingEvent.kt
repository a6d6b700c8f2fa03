/*
 * Names the analytics page views and button clicks for the push-notification permission screen and
 * its settings variant, each entry supplying the PageInfo fields.
 */
package app.initialisation

import analytics2.PageInfo

/**
 * chapter, subChapter and subSubChapter default to null, so the two screen entries set only page.
 */
enum class PushPermissionTrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    NOTIF_PERMISSION_CREATION_SCREEN(
        page = "autorisation_push"
    ),
    PARAMETERS_NOTIF_PERMISSION_CREATION_SCREEN(
        page = "autorisation_push_parametres"
    ),
    /**
     * Each click entry reuses its screen's page and adds a chapter naming the action; subChapter
     * and subSubChapter stay null in every entry.
     */
    CLICK_ENABLE_BUTTON(
        page = "autorisation_push",
        chapter = "activer",
    ),
    CLICK_PARAMETERS_BUTTON(
        page = "autorisation_push_parametres",
        chapter = "parametres",
    ),

    CLICK_AFTER_BUTTON(
        page = "autorisation_push",
        chapter = "reporter",
    ),
    CLICK_AFTER_BUTTON_OF_PARAMETERS(
        page = "autorisation_push_parametres",
        chapter = "reporter",
    ),
    CLICK_ACCEPT_BUTTON(
        page = "autorisation_push",
        chapter = "confirmation_optin",
    ),
    CLICK_REFUSE_BUTTON(
        page = "autorisation_push",
        chapter = "confirmation_optout",
    )
    ;
}
