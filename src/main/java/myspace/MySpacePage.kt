/*
 * Lists the My Space analytics pages. Every entry uses the mon_espace page, and all but MY_SPACE
 * add a chapter.
 */
package myspace

import analytics2.PageInfo

enum class MySpacePage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    MY_SPACE("mon_espace"),

    MY_SPACE_BALANCE("mon_espace", "detail_solde"),

    MY_SPACE_ECR("mon_espace", "ecredit"),

    /**
     * The chapter is a {s} placeholder, and the tracker sends this page with the entry name as its
     * label.
     */
    MY_SPACE_ENTRY("mon_espace", "{s}"),

    MY_SPACE_LOGIN("mon_espace", "connexion"),

    MY_SPACE_LOGOUT("mon_espace", "deconnexion"),

    MY_SPACE_PLAYSCAN("mon_espace", "pratique_de_jeu"),

    MY_SPACE_REGISTER("mon_espace", "creation_compte"),

    MY_SPACE_PAYMENT("mon_espace", "crediter"),

    MY_SPACE_WITHDRAWAL("mon_espace", "retrait"),

    ;
}
