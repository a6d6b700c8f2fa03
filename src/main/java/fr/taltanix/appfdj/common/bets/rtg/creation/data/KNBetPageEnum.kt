package fr.taltanix.appfdj.common.bets.rtg.creation.data

/**
 * All possible step of the bet flow
 */
enum class KNBetPageEnum {
    /**
     * Each value needs a branch in the exhaustive toTrackingName when.
     */
    PREPARATION,
    RECAP,
    CONFIRM,
    BET_DETAILS
}
