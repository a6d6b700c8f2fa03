/*
 * Maps push opt-in tracking events to PageInfo hierarchies: every entry uses page onboarding and
 * chapter autorisation_push, differing only in subChapter, with subSubChapter always null.
 */
package app.onboarding.push

import analytics2.PageInfo

/**
 * The null defaults let entries omit lower levels, though each entry here passes all four
 * explicitly.
 */
enum class PushOptInEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    /**
     * The screen view is the only entry with a null subChapter.
     */
    NOTIFICATION_SCREEN_VIEW(
        page = "onboarding",
        chapter = "autorisation_push",
        subChapter = null,
        subSubChapter = null,
    ),
    NOTIFICATION_ENABLE_TOUCH(
        page = "onboarding",
        chapter = "autorisation_push",
        subChapter = "activer",
        subSubChapter = null,
    ),
    NOTIFICATION_LATER_TOUCH(
        page = "onboarding",
        chapter = "autorisation_push",
        subChapter = "reporter",
        subSubChapter = null,
    ),
    /**
     * Accept and refuse share the confirmation prefix, differing by optin versus optout.
     */
    NOTIFICATION_ACCEPT_TOUCH(
        page = "onboarding",
        chapter = "autorisation_push",
        subChapter = "confirmation_optin",
        subSubChapter = null,
    ),
    NOTIFICATION_REFUSE_TOUCH(
        page = "onboarding",
        chapter = "autorisation_push",
        subChapter = "confirmation_optout",
        subSubChapter = null,
    )
}
