/*
 * Maps a game type onto the matching bet preparation option model type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Only LOTO, EUROMILLIONS and KENO map to a value, and every other game type yields null, which
 * callers must handle.
 */
val KNGameTypeEnum.betPreparationOptionModelTypeEnum: KNBetPreparationOptionModelTypeEnum?
    get() = when (this) {
        KNGameTypeEnum.LOTO -> {
            KNBetPreparationOptionModelTypeEnum.LOTO
        }
        KNGameTypeEnum.EUROMILLIONS -> {
            KNBetPreparationOptionModelTypeEnum.EUROMILLIONS
        }
        KNGameTypeEnum.KENO -> {
            KNBetPreparationOptionModelTypeEnum.KENO
        }
        else -> { null }
    }
