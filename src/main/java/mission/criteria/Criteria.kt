/*
 * Models mission criteria as a sealed hierarchy, so a when over Criteria must cover all five
 * subclasses. Every variant overrides the same five base fields (link code, completion flag,
 * display name, mission code, lock flag) and adds its own data. Each subclass lists its parameters
 * in a different order from the base constructor and forwards them by position to it.
 */
package mission.criteria

sealed class Criteria(
    open val linkCode: String?,
    open val isMissionComplete: Boolean,
    open val displayName: String,
    open val codeMission: String?,
    open val isLocked: Boolean,
) {
    /**
     * Address criterion; addressCertificationStatus holds the certification state.
     */
    data class DomiciliationCriteria(
        override val codeMission: String?,
        override val displayName: String,
        override val isMissionComplete: Boolean,
        override val linkCode: String?,
        override val isLocked: Boolean,
        val addressCertificationStatus: CertificationStatus,
    ) : Criteria(linkCode, isMissionComplete, displayName, codeMission, isLocked)

    /**
     * Same shape as DomiciliationCriteria, but its status is for identity rather than address.
     */
    data class IdentityCriteria(
        override val codeMission: String?,
        override val displayName: String,
        override val isMissionComplete: Boolean,
        override val linkCode: String?,
        override val isLocked: Boolean,
        val identityCertificationStatus: CertificationStatus,
    ) : Criteria(linkCode, isMissionComplete, displayName, codeMission, isLocked)

    /**
     * Generic criterion told apart by its MissionKind rather than by a certification status.
     */
    data class CommonCriteria(
        override val codeMission: String?,
        override val displayName: String,
        override val isMissionComplete: Boolean,
        override val linkCode: String?,
        override val isLocked: Boolean,
        val type: MissionKind,
    ) : Criteria(linkCode, isMissionComplete, displayName, codeMission, isLocked)

    /**
     * Amount-based progress: remainingAmount and targetAmount are Long values, alongside current
     * and maximum participation counts. No relation between these fields is checked here.
     */
    data class BetCriteria(
        override val codeMission: String?,
        override val displayName: String,
        override val isMissionComplete: Boolean,
        override val linkCode: String?,
        override val isLocked: Boolean,
        val progressPercentage: Float,
        val remainingAmount: Long,
        val nbParticipation: Int,
        val nbMaxParticipation: Int,
        val targetAmount: Long,
    ) : Criteria(linkCode, isMissionComplete, displayName, codeMission, isLocked)

    /**
     * Counter-based form of BetCriteria: remainCounter and currentCounter take the place of the
     * two amount fields.
     */
    data class CumulBetCriteria(
        override val codeMission: String?,
        override val displayName: String,
        override val isMissionComplete: Boolean,
        override val linkCode: String?,
        override val isLocked: Boolean,
        val progressPercentage: Float,
        val remainCounter: Int,
        val currentCounter: Int,
        val nbParticipation: Int,
        val nbMaxParticipation: Int,
    ) : Criteria(linkCode, isMissionComplete, displayName, codeMission, isLocked)
}
