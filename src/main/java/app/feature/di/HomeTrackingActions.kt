/*
 * Turns home-screen interactions into calls on AnalyticsFacade. Clicks go out as events or
 * audience hits labelled with slice and game names, a segment view goes out as a page view, and a
 * shown sticky banner goes out as custom properties. The only logic of its own is
 * buildBannerParams, which assembles the onsite-ad property map for a PromotionItem. The class
 * holds no state besides the facade, so its methods may be called in any order.
 */
package app.feature.di

import analytics.solraren.SolrarenDynamicVar as BannerParams
import analytics2.AnalyticsFacade
import app.bet.convert.toTrackedGame
import app.betting.model.GameType
import app.home.HomeEvent
import app.mission.ui.PromotionItem
import app.offer.codes.toBlockingCode
import app.tracking5.TrackingEvent
import app.util5.toAnalyticsParams
import banner.tracking.toTrackingLabel
import banner.tracking.toTrackingType
import bet.detail.model.BannerTrackingData
import player.segment.RegistrationStatus
import app.mapping2.toWireName as toTrackingValue

class HomeTrackingActions(private val trackingManager: AnalyticsFacade) {
    /**
     * An empty companion still lets extension functions be declared on
     * HomeTrackingActions.Companion.
     */
    companion object

    private fun buildBannerParams(userInfoBanner: PromotionItem): Map<String, Any> {
        // Every map starts with the page marker, and only the branch below adds further keys.
        val onsiteMap = mutableMapOf<String, Any>(
            "related_page_view" to "accueil"
        )
        when (userInfoBanner) {
            is PromotionItem.Certification -> {
                onsiteMap["onsitead_type"] =
                    "banniere_sticky::certification::${userInfoBanner.toTrackingType()}"
                onsiteMap["user_sanction"] =
                    userInfoBanner.certification.gameData.sanction.toBlockingCode()
                // remainingDays is a string. The key is added only when it parses as an integer:
                // "12" gives 12, while "abc" adds nothing.
                userInfoBanner.certification.gameData.remainingDays.toIntOrNull()?.let {
                    onsiteMap["nb_jours_avant_expiration"] = it.toInt()
                }
            }

            is PromotionItem.Promotion -> {
                // A promotion without trackingData yields only related_page_view.
                userInfoBanner.trackingData?.let {
                    // onsitead_type pairs the tracking type with the banner's own status, while
                    // onsitead_variant below uses the tracking data's status.
                    onsiteMap["onsitead_type"] =
                        "banniere_sticky::${it.type}::${userInfoBanner.status}"
                    onsiteMap["onsitead_variant"] = it.status
                    onsiteMap["related_campaign"] = it.relatedCampaign
                    // The same parse-or-skip rule applies here: "4.5" becomes 4.5f, and a
                    // non-number leaves reste_a_faire out.
                    it.remainingAmount.toFloatOrNull()?.let { amount ->
                        onsiteMap["reste_a_faire"] = amount.toFloat()
                    }
                    it.remainingDays.toIntOrNull()?.let { days ->
                        onsiteMap["nb_jours_avant_expiration"] = days.toInt()
                    }
                }
            }
        }
        return onsiteMap
    }

    fun onItemClick(trackingData: BannerTrackingData) = with(trackingManager) {
        val params = trackingData.toAnalyticsParams()
        // With a gameName the click is tracked as an item click labelled [slice, game]. Without
        // one it is a banner click labelled [slice] only.
        trackingData.gameName?.let {
            trackAudienceProperties(HomeEvent.HOME_ITEM_CLICK, listOf(trackingData.sliceName, it), params)
        } ?: trackAudienceProperties(HomeEvent.HOME_BANNER_CLICK, listOf(trackingData.sliceName), params)
    }

    /**
     * Tracks nothing and returns null when the game type has no tracked equivalent.
     */
    fun onQuickFlashClick(gameType: GameType) = gameType.toTrackedGame()?.let {
        trackingManager.trackGameIndexes(HomeEvent.HOME_BANNER_QUICK_FLASH_CLICK, it)
    }

    fun onObteVikClick() = with(trackingManager) {
        trackAudience(HomeEvent.HOME_BANNER_SUPER_JACKPOT_CLICK)
    }

    fun onSliceClick(sliceName: String, gameName: String) = trackingManager.trackEvent(
        HomeEvent.HOME_ITEM_CLICK,
        listOf(sliceName, gameName)
    )

    fun onUserInfoBannerClick(name: String) =
        trackingManager.trackEvent(HomeEvent.HOME_USER_INFO_BANNER_CLICK, listOf(name))

    fun onUserInfoBannerClose(name: String) =
        trackingManager.trackEvent(HomeEvent.HOME_USER_INFO_BANNER_CLOSE, listOf(name))

    /**
     * The properties come from buildBannerParams, and the label comes from the banner's tracking
     * label under the banniere_sticky name.
     */
    fun onUserInfoBannerShown(userInfoBanner: PromotionItem) =
        trackingManager.trackCustomProperties(
            buildBannerParams(userInfoBanner),
            BannerParams("banniere_sticky", userInfoBanner.toTrackingLabel())
        )

    /**
     * The registration segment is sent in its wire form as perso_use_case, with the page tagged as
     * a CATALOG event.
     */
    fun onSegmentView(segment: RegistrationStatus) =
        trackingManager.trackPage(
            HomeEvent.HOME_VIEW,
            properties = mapOf(
                "perso_use_case" to segment.toTrackingValue()
            ),
            event = TrackingEvent.CATALOG
        )
}
