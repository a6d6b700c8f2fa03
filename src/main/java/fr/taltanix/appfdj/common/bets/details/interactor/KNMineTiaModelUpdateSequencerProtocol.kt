/*
 * Contract for choosing update entries: init for the first build on a page, and update for a later
 * change between two proxy states.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy

interface KNMineTiaModelUpdateSequencerProtocol
{
    fun init(page : KNMineTiaPageEnum ,
             oldState : KNMineTiaProxy ,
             newState : KNMineTiaProxy) : List<KNMineTiaModelUpdateEnum>

    fun update(oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : List<KNMineTiaModelUpdateEnum>
}
