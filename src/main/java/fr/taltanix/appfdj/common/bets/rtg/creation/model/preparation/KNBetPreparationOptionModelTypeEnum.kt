package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

/**
 * List of type of games taken in charge by the option model.
 */
enum class KNBetPreparationOptionModelTypeEnum {

    /**
     * Each value needs its own builder branch in the factory's exhaustive when.
     */
    LOTO,

    EUROMILLIONS,

    KENO
}
