/*
 * Analytics page descriptors for the biometric association screen, each a PageInfo sharing one
 * page name.
 */
package biometric3

import analytics2.PageInfo

enum class BiometricAssociationPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,

    ) : PageInfo {
    /**
     * The view entry gives only the page, so all three chapter levels stay null; each action entry
     * below sets just the chapter.
     */
    BIOMETRIC_ASSOCIATION_VIEW("association_biometrique"),
    BIOMETRIC_ASSOCIATION_ENABLE("association_biometrique", "activer"),
    BIOMETRIC_ASSOCIATION_LATER("association_biometrique", "plus_tard"),
    BIOMETRIC_ASSOCIATION_DISABLE("association_biometrique", "desactiver"),
    BIOMETRIC_ASSOCIATION_QUIT("association_biometrique", "quitter");
}
