package carousel.visibility

import buildconfig.BuildConfig
import fr.taltanix.tech.api.service.hasard.pages.model.CarouselContent
import fr.taltanix.tech.api.service.hasard.pages.model.CarouselItemRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote

/**
 * Evaluates the mobile-version conditions attached to carousel slices and games.
 */
class CarouselVisibilityChecker(
    private val buildConfig: BuildConfig,
) {

    /**
     * Evaluates whether a specific carousel slice must be displayed.
     *
     * The slice's own Android condition takes precedence; the condition of its game is only
     * used when the slice has none.
     */
    fun visibilityForSlice(slice: SliceRemote): VisibilityState {
        return if (isSliceAllowed(slice)) {
            Visibility.Available.Visible
        } else {
            Visibility.Unavailable.Hidden
        }
    }

    /**
     * Evaluates the game content contained in a carousel item.
     *
     * Only game content carries a version condition; any other content is always visible.
     */
    fun visibilityForCarouselItem(carouselItem: CarouselItemRemote): VisibilityState {
        return if (isCarouselContentAllowed(carouselItem)) {
            Visibility.Available.Visible
        } else {
            Visibility.Unavailable.Hidden
        }
    }

    private fun isCarouselContentAllowed(carouselItem: CarouselItemRemote): Boolean {
        // gérer la visibilité des game via le object spécifique de la carouselItem
        val content = carouselItem.content as? CarouselContent.GameContent ?: return true
        val condition = content.game.mobileVersion?.android

        return matchesVersion(condition?.operator, condition?.value)
    }

    private fun isSliceAllowed(slice: SliceRemote): Boolean {
        val sliceCondition = slice.mobileVersion?.android
        val gameCondition = slice.game?.mobileVersion?.android

        // The slice condition wins only when both operator and value are non-empty. With either
        // one missing, the game condition decides.
        if (!sliceCondition?.operator.isNullOrEmpty() && !sliceCondition?.value.isNullOrEmpty()) {
            return matchesVersion(sliceCondition?.operator, sliceCondition?.value)
        }
        return matchesVersion(gameCondition?.operator, gameCondition?.value)
    }


    private fun matchesVersion(operator: String?, versions: List<String>?): Boolean {
        // No operator or no listed versions means no restriction.
        if (operator.isNullOrEmpty() || versions.isNullOrEmpty()) return true

        fun matchesEqual()    = anyVersionCompares(versions, 0)
        fun matchesLess()     = anyVersionCompares(versions, -1)
        fun matchesGreater()  = anyVersionCompares(versions, 1)

        // A match against any one listed version is enough. ">" and "<" also accept equality: with
        // version 2.3 and "<" [2.1, 3.0], the item shows. Unknown operators never hide.
        return when (operator) {
            "=" -> matchesEqual()
            ">" -> matchesEqual() || matchesGreater()
            "<" -> matchesEqual() || matchesLess()
            else -> true
        }
    }

    /**
     * Relies on compareTo giving exactly -1, 0 or 1, which the Int comparison in AppVersion
     * returns.
     */
    private fun anyVersionCompares(versions: List<String>, expectedComparison: Int): Boolean {
        // A malformed version, current or listed, throws IllegalArgumentException out of the
        // visibility checks.
        val currentVersion = AppVersion(buildConfig.appVersion)
        return versions.any { currentVersion.compareTo(AppVersion(it)) == expectedComparison }
    }

    companion object {
    }
}
