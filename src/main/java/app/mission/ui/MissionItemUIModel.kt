/*
 * Gives a mission row five possible shapes that share icon, state-flag and link fields, plus data
 * of their own for that kind: bet amounts, a cumulative counter, identity or address
 * certification, or a verification type. Screens read the shared fields through the aliases below.
 * Screens that need the extra data match on the subclass. Identity and common missions take no
 * progress value, so their ring stays at 0f.
 */
package app.mission.ui

import app.theme2.GradientBrush
import app.theme2.ThemedColor
import mission.criteria.CertificationStatus

/**
 * One mission row of a promotion. Sealed, so a when over the five kinds needs no else branch.
 * The is-prefixed properties read the flags the mappers set.
 */
sealed class MissionItemUIModel {
    /**
     * Every kind must supply these from its constructor. Nothing here derives or checks them, so
     * any mix of flags is possible.
     */
    abstract val iconResId: Int
    abstract val iconTint: ThemedColor
    abstract val iconProgressColor: ThemedColor
    abstract val terminated: Boolean
    abstract val inProgress: Boolean
    abstract val enabled: Boolean
    abstract val locked: Boolean
    abstract val linkCode: String?

    /** Progress of the icon ring as a fraction, 1f being a full circle; kinds without progress show none. */
    open val iconProgress: Float get() = 0f

    /**
     * These aliases return the abstract values unchanged, so each row's constructor arguments
     * alone decide them.
     */
    val isTerminated: Boolean get() = terminated
    val isInProgress: Boolean get() = inProgress
    val isEnabled: Boolean get() = enabled
    val isLocked: Boolean get() = locked
    val iconColor: ThemedColor get() = iconTint
    val progressBackgroundColor: ThemedColor get() = iconProgressColor
    /**
     * Returns iconProgress as is, so it uses the same fraction scale (1f for a full circle), not 0
     * to 100.
     */
    val progressPercentage: Float get() = iconProgress

    /**
     * Amounts arrive as ready-made text. hasRemainingAmount is the only input to isPlayed.
     */
    data class BetPlayPromotionMissionItemUIModel(
        override val iconResId: Int,
        override val iconTint: ThemedColor,
        override val iconProgress: Float,
        override val iconProgressColor: ThemedColor,
        override val terminated: Boolean,
        override val inProgress: Boolean,
        override val enabled: Boolean,
        override val locked: Boolean,
        override val linkCode: String?,
        val displayName: String,
        val hasRemainingAmount: Boolean,
        val remainingAmount: String,
        val targetAmount: String,
        val progressBackGroundHeroGradient: GradientBrush,
    ) : MissionItemUIModel() {
        /** Some amount was played once the remaining amount differs from the target. */
        val isPlayed: Boolean get() = hasRemainingAmount
        /**
         * Uses the first colour (colorA) of the hero gradient, so the remaining text follows
         * whatever gradient the row was built with.
         */
        val remainingColor: ThemedColor get() = ThemedColor(progressBackGroundHeroGradient.colorA)
    }

    /**
     * Cumulative variant: a single currentAmount with a flag, and no target amount.
     */
    data class CumulBetPlayPromotionMissionItemUIModel(
        override val iconResId: Int,
        override val iconTint: ThemedColor,
        override val iconProgress: Float,
        override val iconProgressColor: ThemedColor,
        override val terminated: Boolean,
        override val inProgress: Boolean,
        override val enabled: Boolean,
        override val locked: Boolean,
        override val linkCode: String?,
        val displayName: String,
        val hasCurrentAmount: Boolean,
        val currentAmount: String,
        val progressBackGroundHeroGradient: GradientBrush,
    ) : MissionItemUIModel() {
        /** currentAmount holds the remaining counter as text. */
        val remainingCounter: String get() = currentAmount
        /**
         * Taken from colorA of the gradient, the same way as in the bet kind.
         */
        val remainingColor: ThemedColor get() = ThemedColor(progressBackGroundHeroGradient.colorA)
    }

    /**
     * Has no iconProgress parameter, so the inherited 0f applies.
     */
    data class IdentityPromotionMissionItemUIModel(
        override val iconResId: Int,
        override val iconTint: ThemedColor,
        override val iconProgressColor: ThemedColor,
        override val terminated: Boolean,
        override val inProgress: Boolean,
        override val enabled: Boolean,
        override val locked: Boolean,
        override val linkCode: String?,
        val identityCertified: Boolean,
        val identityCertification: CertificationStatus,
    ) : MissionItemUIModel() {
        val isIdentityCertified: Boolean get() = identityCertified
    }

    /**
     * In this constructor linkCode comes before locked, which is the reverse of the bet kinds.
     * Build it with named arguments. Destructuring gives those two in this order.
     */
    data class AddressMissionItemUIModel(
        override val iconResId: Int,
        override val iconTint: ThemedColor,
        override val iconProgress: Float,
        override val iconProgressColor: ThemedColor,
        override val terminated: Boolean,
        override val inProgress: Boolean,
        override val enabled: Boolean,
        override val linkCode: String?,
        override val locked: Boolean,
        val displayName: String,
        val addressStep: AddressStep,
        val addressCertified: Boolean,
        val addressCertification: CertificationStatus,
    ) : MissionItemUIModel() {
        /**
         * Reads addressCertified as stored. addressCertification carries the detailed status
         * separately.
         */
        val isAddressCertified: Boolean get() = addressCertified
    }

    /**
     * Also takes linkCode before locked and has no progress value. missionType picks the
     * verification the row stands for.
     */
    data class CommonPromotionMissionItemUIModel(
        override val iconResId: Int,
        override val iconTint: ThemedColor,
        override val iconProgressColor: ThemedColor,
        override val terminated: Boolean,
        override val inProgress: Boolean,
        override val enabled: Boolean,
        override val linkCode: String?,
        override val locked: Boolean,
        val missionType: VerificationType,
        val displayName: String,
    ) : MissionItemUIModel() {
        /**
         * Alias of missionType.
         */
        val type: VerificationType get() = missionType
    }
}
