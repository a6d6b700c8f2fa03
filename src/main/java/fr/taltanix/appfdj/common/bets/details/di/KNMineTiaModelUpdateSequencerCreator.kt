/*
 * Creates a KNMineTiaModelUpdateSequencer for a Kodein factory binding that takes a game type.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaModelUpdateSequencer
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

/**
 * The DI context is discarded, so the sequencer's only input is the game type argument.
 */
internal val KNMineTiaModelUpdateSequencerCreator:
        (BindingDI<*>, KNGameTypeEnum) -> KNMineTiaModelUpdateSequencer =
    { _, gameType ->
        KNMineTiaModelUpdateSequencer(gameType)
    }
