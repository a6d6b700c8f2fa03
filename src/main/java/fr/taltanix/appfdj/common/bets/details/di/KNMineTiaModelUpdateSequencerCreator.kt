package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaModelUpdateSequencer
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import lw0.b_2

/**
 * Ignores the factory; the sequencer depends on the game type alone.
 */
internal val KNMineTiaModelUpdateSequencerCreator:
        (b_2<*>, KNGameTypeEnum) -> KNMineTiaModelUpdateSequencer =
    { _, gameType ->
        KNMineTiaModelUpdateSequencer(gameType)
    }
