/*
 * Models the banner slices as a sealed hierarchy: each concrete data class declares its own public
 * properties and passes the shared ones up the constructor chain, so a `when` over `BannerSlice`
 * can be exhaustive. `ActionBannerSlice` groups the five kinds that carry an action, a route and a
 * countdown, while `ObteVikSlice` extends `BannerSlice` directly. Only `variantID` reaches
 * `Slice`, and `variantID` and `rank` are the only values shared as overridden properties. The
 * other parent fields are private, so callers read them from the concrete data class.
 */
package banner2

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.slices.model.Slice
import app.variation.model.UserVariation

/**
 * The private constructor fields cannot be seen by subclasses, which is why each data class can
 * declare public properties with the same names without a clash. Because `rank` is `open`, each
 * data class overrides it, and its `rank` property returns the data class's own value. Data-class
 * `equals`, `hashCode` and `copy` use only the concrete class's primary constructor, so the
 * private parent copies play no part in comparisons.
 */
sealed class BannerSlice(
    override val variantID: String?,
    private val variationTrackingData: UserVariation?,
    private val bannerType: PromotionKind,
    private val sliceName: String,
    open val rank: Int?,
    private val legalNotice: List<String>
) : Slice(
    variantID
) {

    /**
     * Banners that can carry an action, a route and a countdown, all nullable. ObteVik sits
     * outside this branch, so code matching on ActionBannerSlice never receives it.
     */
    sealed class ActionBannerSlice(
        override val variantID: String?,
        private val variationTrackingData: UserVariation?,
        private val bannerType: PromotionKind,
        private val sliceName: String,
        private val legalNotice: List<String>,
        override val rank: Int?,
        private val action: BannerAction?,
        private val route: String?,
        private val countdown: Countdown?
    ) : BannerSlice(
        variantID,
        variationTrackingData,
        bannerType,
        sliceName,
        rank,
        legalNotice
    ) {

        /**
         * This is the only action banner whose `game` is optional and defaults to null, while
         * `gameContentType` is still required. The four background values are all nullable and
         * have no defaults, so each one must be passed, even if only as null.
         */
        data class EventSlice(
            override val variantID: String? = null,
            val variationTrackingData: UserVariation? = null,
            val bannerType: PromotionKind,
            val action: BannerAction?,
            val route: String?,
            val countdown: Countdown?,
            val sliceName: String,
            override val rank: Int?,
            val legalNotice: List<String> = emptyList(),
            val backgroundType: BackgroundType?,
            val backgroundUri: String?,
            val defaultBackgroundImageUri: String?,
            val defaultBackgroundColor: String?,
            val game: GameContent? = null,
            val gameContentType: ContentTier
        ) : ActionBannerSlice(
            variantID,
            variationTrackingData,
            bannerType,
            sliceName,
            legalNotice,
            rank,
            action,
            route,
            countdown
        )

        /**
         * Unlike `EventSlice`, this kind requires `game` and carries a single nullable
         * `background` string instead of separate background fields.
         */
        data class GameSlice(
            override val variantID: String? = null,
            val variationTrackingData: UserVariation? = null,
            val bannerType: PromotionKind,
            val action: BannerAction?,
            val route: String?,
            val countdown: Countdown?,
            val sliceName: String,
            override val rank: Int?,
            val legalNotice: List<String> = emptyList(),
            val background: String?,
            val game: GameContent,
            val gameContentType: ContentTier
        ) : ActionBannerSlice(
            variantID,
            variationTrackingData,
            bannerType,
            sliceName,
            legalNotice,
            rank,
            action,
            route,
            countdown
        )

        /**
         * Its only kind-specific value, `image`, is a non-null `String`. This makes it the one
         * action banner whose content can never be absent.
         */
        data class ImageSlice(
            override val variantID: String? = null,
            val variationTrackingData: UserVariation? = null,
            val bannerType: PromotionKind,
            val action: BannerAction?,
            val route: String?,
            val countdown: Countdown?,
            val sliceName: String,
            override val rank: Int?,
            val legalNotice: List<String> = emptyList(),
            val image: String
        ) : ActionBannerSlice(
            variantID,
            variationTrackingData,
            bannerType,
            sliceName,
            legalNotice,
            rank,
            action,
            route,
            countdown
        )

        /**
         * Like `GameSlice`, this kind requires `game`, but it pairs it with a `RenroVan`
         * `gameType` instead of a `ContentTier`.
         */
        data class QuickFlashSlice(
            override val variantID: String? = null,
            val variationTrackingData: UserVariation? = null,
            val bannerType: PromotionKind,
            val action: BannerAction?,
            val route: String?,
            val countdown: Countdown?,
            val sliceName: String,
            override val rank: Int?,
            val legalNotice: List<String> = emptyList(),
            val game: GameContent,
            val gameType: RenroVan
        ) : ActionBannerSlice(
            variantID,
            variationTrackingData,
            bannerType,
            sliceName,
            legalNotice,
            rank,
            action,
            route,
            countdown
        )

        /**
         * Both `title` and `description` are nullable and have no defaults, so a text slice can be
         * built with neither of them.
         */
        data class TextSlice(
            override val variantID: String? = null,
            val variationTrackingData: UserVariation? = null,
            val bannerType: PromotionKind,
            val action: BannerAction?,
            val route: String?,
            val countdown: Countdown?,
            val sliceName: String,
            override val rank: Int?,
            val legalNotice: List<String> = emptyList(),
            val title: String?,
            val description: String?
        ) : ActionBannerSlice(
            variantID,
            variationTrackingData,
            bannerType,
            sliceName,
            legalNotice,
            rank,
            action,
            route,
            countdown
        )
    }

    /**
     * This kind has no route or countdown. Its `action` defaults to null and is not passed up,
     * because `BannerSlice` takes no action parameter. `amount` and `refreshFrequency` are
     * required and have no defaults. Because this is a data class, two slices that differ only in
     * `amount` are not equal.
     */
    data class ObteVikSlice(
        override val variantID: String? = null,
        val variationTrackingData: UserVariation? = null,
        val bannerType: PromotionKind,
        val sliceName: String,
        override val rank: Int?,
        val legalNotice: List<String> = emptyList(),
        val description: String? = null,
        val amount: Long,
        val exponent: String? = null,
        val refreshFrequency: Int,
        val action: BannerAction? = null
    ) : BannerSlice(
        variantID,
        variationTrackingData,
        bannerType,
        sliceName,
        rank,
        legalNotice
    )
}
