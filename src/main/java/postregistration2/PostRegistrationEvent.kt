/*
 * Analytics page descriptors for the post-registration screen, each supplying PageInfo's page and
 * chapter levels.
 */
package postregistration2

import analytics2.PageInfo

/**
 * Chapter levels left unset default to null, so the view entry reports only page and chapter.
 */
enum class PostRegistrationEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {

    POST_REGISTRATION_VIEW(
        page = "post_inscription",
        chapter = "bienvenue"
    ),

    POST_REGISTRATION_BANNER_CATALOG_CLICK(
        page = "post_inscription",
        chapter = "bienvenue",
        subChapter = "catalogue"
    ),

    /**
     * The sub-chapter is a "{s}" template token rather than a fixed name like the catalog entry's.
     */
    POST_REGISTRATION_BANNER_GAME_CLICK(
        page = "post_inscription",
        chapter = "bienvenue",
        subChapter = "{s}"
    );
}
