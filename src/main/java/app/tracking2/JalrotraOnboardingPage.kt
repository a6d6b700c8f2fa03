/*
 * Analytics page descriptors for the onboarding screens, each implementing PageInfo with a page, a
 * chapter and two optional sub-levels that default to null. All share page "cartefdj" and chapter
 * "onboarding"; view entries stop at subChapter, and action entries add a subSubChapter.
 */
package app.tracking2

import analytics2.PageInfo

enum class JalrotraOnboardingPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    JALROTRA_ONBOARDING_BALANCE(
        page = "cartefdj",
        chapter = "onboarding",
        subChapter = "solde"
    ),
    JALROTRA_ONBOARDING_FDJ_AND_ME(
        page = "cartefdj",
        chapter = "onboarding",
        subChapter = "fdj_et_moi"
    ),
    JALROTRA_ONBOARDING_GAINS(
        page = "cartefdj",
        chapter = "onboarding",
        subChapter = "gains"
    ),
    /**
     * Same path as the balance view plus an "ignorer" level, so the two differ only in
     * subSubChapter.
     */
    JALROTRA_ONBOARDING_BALANCE_IGNORE(
        page = "cartefdj",
        chapter = "onboarding",
        subChapter = "solde",
        subSubChapter = "ignorer"
    ),
    JALROTRA_ONBOARDING_FDJ_AND_ME_IGNORE(
        page = "cartefdj",
        chapter = "onboarding",
        subChapter = "fdj_et_moi",
        subSubChapter = "ignorer"
    ),
    JALROTRA_ONBOARDING_GAINS_VALIDATE(
        page = "cartefdj",
        chapter = "onboarding",
        subChapter = "gains",
        subSubChapter = "valider"
    );
}
