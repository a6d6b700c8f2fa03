/*
 * Picks the model update entries that apply to one fixed game type, first at the initial build for
 * a page and then on each state change. Both methods keep an entry only if its compatibility list
 * contains the game type and its own init or update returns true.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

class KNMineTiaModelUpdateSequencer(
    private val gameType : KNGameTypeEnum
) : KNMineTiaModelUpdateSequencerProtocol
{

    override fun init(
        page : KNMineTiaPageEnum ,
        oldState : KNMineTiaProxy ,
        newState : KNMineTiaProxy
    ) : List<KNMineTiaModelUpdateEnum>
    {
        // The result keeps enum declaration order, and && skips init for incompatible entries; an
        // empty list means nothing to build.
        return KNMineTiaModelUpdateEnum.values().filter {
            (gameType in it.compatibility()) && it.init(page , oldState , newState)
        }
    }

    override fun update(oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : List<KNMineTiaModelUpdateEnum>
    {
        return KNMineTiaModelUpdateEnum.values().filter {
            (gameType in it.compatibility()) && it.update(oldState , newState)
        }
    }
}
