/*
 * Privacy policy analytics pages under mon_espace. The open entry adds a confirmer sub-chapter
 * below infos_vie_privee.
 */
package myspace

import analytics2.PageInfo

enum class PrivacyPolicyPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    PRIVACY_POLICY("mon_espace", "infos_vie_privee"),

    PRIVACY_POLICY_OPEN("mon_espace", "infos_vie_privee", "confirmer"),
    ;
}
