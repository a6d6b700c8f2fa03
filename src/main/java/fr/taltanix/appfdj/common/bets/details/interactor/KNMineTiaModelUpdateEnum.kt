/*
 * Decides which parts of a bet-details model are built on first display and which must be rebuilt
 * when the proxy state changes. Each constant can narrow the game types it applies to through
 * compatibility. It can gate its first appearance through init, using the page and the old state,
 * and it can ask for a refresh through update by comparing old and new state. The base methods
 * allow every game type, always include on init and never refresh. The sequencer filters the
 * constants through these three methods, in declaration order.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.isBilletJO
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.activated
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum.*

enum class KNMineTiaModelUpdateEnum
{

    // HEADER, PROFITS, BETS_INFO_SUMMARY and LEGAL_MENTION override nothing, so they appear at
    // init for every game type and page and update never returns them. Declaration order here is
    // the order in which the sequencer returns entries.
    HEADER,
    PROFITS,
    STATUS
    {
        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Decided from the old state alone: any one of suspended, cancelled or isBilletJO is
            // enough.
            return oldState.bet.status.suspended || oldState.bet.status.cancelled || oldState.info.isBilletJO()
        }
    }, WARNING_MENTION
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(KENO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Only on the DETAILS page, so DETAILS_DEEP never lists it even when draws were
            // rejected.
            return (page == KNMineTiaPageEnum.DETAILS) && oldState.bet.rejectedDraws
        }
    }, TITLE
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(ILLIKO , BINGO)
        }
    }, DRAWS_SUMMARY
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(LOTO , SUPER_LOTO , LOTO_NOEL , EUROMILLIONS , EURODREAMS , KENO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Elvis binds tighter than >, so this reads (total ?: 1) > 1: null draws count as one
            // and give false, while a total of 3 gives true.
            return oldState.draws?.total ?: 1 > 1
        }
    }, REJECTED_GRIDS
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(KENO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Same grouping as above: the count test passes on DETAILS_DEEP, or on any page when
            // draws are null or total exactly 1. It also needs at least one rejected grid, so
            // DETAILS with a total of 2 hides it.
            return ((page == KNMineTiaPageEnum.DETAILS_DEEP) || (oldState.draws?.total ?: 1 == 1)) &&
                    oldState.bet.rejectedGrids.isNotEmpty()
        }
    }, GRIDS
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(LOTO , SUPER_LOTO , LOTO_NOEL , EUROMILLIONS , EURODREAMS , KENO)
        }

        override fun update(oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Compared with equals; GRIDS and PLAY are the only entries whose update can return
            // true.
            return newState.bet.grids != oldState.bet.grids
        }
    }, CODES
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(LOTO , SUPER_LOTO , LOTO_NOEL , EUROMILLIONS , EURODREAMS)
        }
    }, JOKER_PLUS
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(LOTO , SUPER_LOTO , LOTO_NOEL , KENO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Included only when jokerPlus passes activated(), and never refreshed afterwards.
            return oldState.bet.jokerPlus.activated()
        }
    }, GAMIFICATION
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(ILLIKO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // A null gamification leaves this entry out at init.
            return oldState.bet.gamification != null
        }
    }, BINGO_PROFITS_SUMMARY
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(BINGO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // No global profit, or one for which hasProfit is false, leaves the summary out.
            return oldState.bet.draws.globalProfit?.hasProfit() ?: false
        }
    }, REWATCH_DRAW
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(BINGO , ILLIKO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Playable "ORV" game of the "MTR" offer
            val hasOrv = oldState.info.game.run {
                offerCode == "MTR" && gameCode == "ORV" && isPlayable
            }

            // Every BINGO bet gets it, while an ILLIKO bet gets it only when hasOrv holds.
            return oldState.bet.gameType == BINGO || hasOrv
        }
    }, BETS_INFO_SUMMARY,
    LEGAL_MENTION,
    PLAY
    {
        override fun compatibility() : List<KNGameTypeEnum>
        {
            return listOf(LOTO , EUROMILLIONS , EURODREAMS , KENO , ILLIKO , BINGO)
        }

        override fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Hidden at init on DETAILS_DEEP. Update takes no page, so a refresh can list PLAY
            // whatever the page.
            return page != KNMineTiaPageEnum.DETAILS_DEEP
        }

        override fun update(oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
        {
            // Refreshed whenever jalvaRelDeleteRequestInProgress changes, in either direction.
            return newState.jalvaRelDeleteRequestInProgress != oldState.jalvaRelDeleteRequestInProgress
        }
    };


    open fun compatibility() : List<KNGameTypeEnum>
    {
        // Covers all eight game types, so constants without an override, such as HEADER, apply to
        // every one.
        return listOf(LOTO , SUPER_LOTO , LOTO_NOEL , EUROMILLIONS , EURODREAMS , KENO , ILLIKO , BINGO)
    }

    open fun init(page : KNMineTiaPageEnum , oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
    {
        // Includes the entry on first build with no condition.
        return true
    }

    open fun update(oldState : KNMineTiaProxy , newState : KNMineTiaProxy) : Boolean
    {
        // Never asks for a refresh on a state change.
        return false
    }
}
