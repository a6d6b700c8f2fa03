/*
 * Turns privacy consent UI events into analytics calls across several trackers. actionFor
 * dispatches each PrivacyTracking subtype to a private builder. The builder may fire a ZentaTix
 * event at once, and it returns the AnalyticsFacade audience call as a deferred () -> Unit, so the
 * caller decides when the audience is recorded. Validation events encode the accepted consent
 * categories as one dash-joined code string. applyScreen handles screen displays separately: it
 * sends a ZentaTix view, then page views to Piano Analytics and Solraren with the same path
 * segments.
 */
package app.privacy2

import analytics2.AnalyticsFacade
import analytics2.TrackerCollection
import app.analytics.piano.toPathSegments
import app.privacy2.PrivacyScreen.Banner
import app.privacy2.PrivacyScreen.Center
import consent2.AudienceType
import consent2.ConsentType
import consent2.ExperienceType
import consent2.PublicityType
import consent2.PushType

/**
 * Holds no mutable state; both dependencies are only read, so repeated events through one instance
 * do not affect each other.
 */
class PrivacyController(
    private val trackers: TrackerCollection,
    private val trackingModelMapper: AnalyticsFacade,
) {

    /**
     * The ZentaTix call runs as soon as the action is built; only the audience tracking is
     * returned for later use.
     */
    private fun openBannerPartners(): () -> Unit {
        trackers.zentaTix.trackShowVendorScreen()
        return trackingModelMapper.trackAudience(PrivacyPage.PRIVACY_BANNER_PARTNERS)
    }

    private fun openBannerPolicy(): () -> Unit {
        trackers.zentaTix.trackViewPoliciesFromBanner()
        return trackingModelMapper.trackAudience(PrivacyPage.PRIVACY_BANNER_PRIVACY_POLICY)
    }

    private fun openCenterPartners(): () -> Unit {
        trackers.zentaTix.trackEnterVendorScreen()
        return trackingModelMapper.trackAudience(PrivacyPage.PRIVACY_CENTER_PARTNERS)
    }

    private fun openCenterPolicy(): () -> Unit {
        trackers.zentaTix.trackViewPoliciesFromPrivacyCenter()
        return trackingModelMapper.trackAudience(PrivacyPage.PRIVACY_CENTER_PRIVACY_POLICY)
    }

    /**
     * Tracks the privacy center on ZentaTix but records the banner's parametrer page as the
     * audience.
     */
    private fun openBannerParameter(): () -> Unit {
        trackers.zentaTix.trackViewPrivacyCenter()
        return trackingModelMapper.trackAudience(PrivacyPage.PRIVACY_BANNER_PARAMETER)
    }

    /**
     * The refuse actions use this path, so they make no ZentaTix call.
     */
    private fun openPage(audience: PrivacyPage): () -> Unit {
        return trackingModelMapper.trackAudience(audience)
    }

    /**
     * The accept-all path makes no ZentaTix call, and its audience properties carry every
     * category, giving ["1-2-3-6"].
     */
    private fun validateAll(audience: PrivacyPage): () -> Unit {
        return trackingModelMapper.trackAudienceProperties(audience, joinCategoryCodes(allCategories()))
    }

    private fun validateChoice(cookies: Map<ConsentType, Boolean>): () -> Unit {
        // Let's filter only what is accepted by the user ...
        val accepted = cookies.filterValues { it }
        // Only true entries survive the filter, in the map's iteration order. For example,
        // {AudienceType=true, PublicityType=false, PushType=true} yields ["1-6"]. An empty or
        // all-false map yields a list holding one empty string.
        return trackingModelMapper.trackAudienceProperties(
            PrivacyPage.PRIVACY_CENTER_VALIDATE_CHOICE,
            joinCategoryCodes(accepted.keys.toList())
        )
    }

    /**
     * Builds one string by putting "-" before every code after the first, then wraps it in a
     * single-element list. If the first category maps to an empty code, the builder is still
     * empty, so the next code gets no leading dash.
     */
    private fun joinCategoryCodes(listCategoryNonMandatory: List<ConsentType>): List<String> {
        val stringBuilder = StringBuilder()
        listCategoryNonMandatory.map { categoryCode(it) }.forEach {
            if (stringBuilder.isEmpty()) {
                stringBuilder.append(it)
            } else {
                stringBuilder.append("-").append(it)
            }
        }

        return listOf(stringBuilder.toString())
    }

    /**
     * The order listed here sets the order of codes in the accept-all strings.
     */
    private fun allCategories(): List<ConsentType> {
        return listOf(
            AudienceType,
            PublicityType,
            ExperienceType,
            PushType,
        )
    }

    /**
     * Maps each known category to its code. Any other ConsentType gets an empty code, which adds
     * only a lone "-" when it is not first.
     */
    private fun categoryCode(categorie: ConsentType): String {
        return when (categorie) {
            AudienceType -> "1"
            PublicityType -> "2"
            ExperienceType -> "3"
            PushType -> "6"
            else -> ""
        }
    }

    /**
     * Builds the action for the caller to invoke; only the ZentaTix calls run here.
     */
    fun actionFor(privacyTracking: PrivacyTracking): () -> Unit {
        // This when is exhaustive over the sealed PrivacyTracking, so a new subtype fails to
        // compile until a branch is added. Only the partners, policy and parameter branches
        // trigger ZentaTix here.
        return when (privacyTracking) {
            BannerValidate  -> validateAll(PrivacyPage.PRIVACY_BANNER_VALIDATE_ALL)
            BannerPartners  -> openBannerPartners()
            BannerPolicy    -> openBannerPolicy()
            Parameter       -> openBannerParameter()
            BannerRefuse    -> openPage(PrivacyPage.PRIVACY_BANNER_REFUSE_ALL)

            CenterValidateAll -> validateAll(PrivacyPage.PRIVACY_CENTER_VALIDATE_ALL)
            CenterPartners -> openCenterPartners()
            CenterPolicy -> openCenterPolicy()
            CenterRefuse -> openPage(PrivacyPage.PRIVACY_CENTER_REFUSE_ALL)
            is ValidateChoice -> validateChoice(privacyTracking.cookies)
        }
    }

    /**
     * Fires its tracking immediately instead of returning an action; unlike actionFor, it sends
     * page views to all three trackers.
     */
    fun applyScreen(page: PrivacyScreen) {

        // Banner and Center are the only PrivacyScreen subtypes, so this when needs no else.
        val pageInfo = when(page) {
            Banner -> PrivacyPage.PRIVACY_BANNER
            Center -> PrivacyPage.PRIVACY_CENTER
        }

        // Computed once so Piano Analytics and Solraren receive identical segments.
        val pathSegments: Array<String> = pageInfo.toPathSegments()

        // ZentaTix
        when {
            page == Banner -> trackers.zentaTix.trackViewBanner()
            page == Center -> trackers.zentaTix.trackViewPrivacyCenter()
            else -> { }
        }

        // Piano Analytics
        trackers.pianoAnalytics.sendPageView(pathSegments)

        // Solraren page view
        trackers.solraren.sendPageView(pathSegments)
    }
}
