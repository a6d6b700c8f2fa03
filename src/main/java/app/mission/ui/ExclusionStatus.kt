/*
 * Models the three states an exclusion can be in for display, each a data class carrying the same
 * set of text fields. Screens can read condition, name, amounts and days through the base type and
 * branch on the subtype only when they need to. Only InProgress adds a perimeter, so code that
 * needs it must match that case first. Because each case is a data class, two instances with equal
 * fields compare equal, and copy() gives an altered instance.
 */
package app.mission.ui

/**
 * Sealed, so a when over ToBeActivated, InProgress and Terminated can be exhaustive without an
 * else branch.
 */
sealed class ExclusionStatus(
    condition: String,
    name: String,
    displayName: String,
    remainingAmount: String,
    remainingDays: String,
    identity: String?,
    domiciliation: String?,
) : SealedUiModel() {

    abstract val condition: String

    abstract val displayName: String

    /**
     * Identity and domiciliation are the only nullable fields, so callers must handle their
     * absence in every state.
     */
    abstract val domiciliation: String?

    abstract val identity: String?

    abstract val name: String

    abstract val remainingAmount: String

    abstract val remainingDays: String

    data class ToBeActivated(
        override val condition: String,
        override val name: String,
        override val displayName: String,
        override val remainingAmount: String,
        override val remainingDays: String,
        override val identity: String?,
        override val domiciliation: String?,
    ) : ExclusionStatus(
        condition,
        name,
        displayName,
        remainingAmount,
        remainingDays,
        identity,
        domiciliation,
    )

    /**
     * Perimeter is the one field outside the shared set; read it only after matching InProgress.
     */
    data class InProgress(
        override val condition: String,
        override val name: String,
        override val displayName: String,
        override val remainingAmount: String,
        override val remainingDays: String,
        override val identity: String?,
        override val domiciliation: String?,
        val perimeter: String,
    ) : ExclusionStatus(
        condition,
        name,
        displayName,
        remainingAmount,
        remainingDays,
        identity,
        domiciliation,
    )

    data class Terminated(
        override val condition: String,
        override val name: String,
        override val displayName: String,
        override val remainingAmount: String,
        override val remainingDays: String,
        override val identity: String?,
        override val domiciliation: String?,
    ) : ExclusionStatus(
        condition,
        name,
        displayName,
        remainingAmount,
        remainingDays,
        identity,
        domiciliation,
    )
}
