/*
 * Builds the bet-detail model for a KNMineTiaProxy by choosing a child factory from the Kodein
 * container, giving it a KNArgs value and reading that child's mineTiaModel. The container
 * resolves each child by the pair of its KNArgs type and KNMineTiaModelChildFactoryProtocol, so
 * every KNArgs class needs a matching binding. Only the game type and the proxy's bet and draws
 * decide which child is used.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The game type is fixed at construction, so one instance always picks among children for that
 * single game.
 */
public class KNMineTiaModelFactory(override val di: DI, private val gameType: KNGameTypeEnum) :
    KNMineTiaModelFactoryProtocol, DIAware {

    /**
     * Selection order matters: ILLIKO and BINGO go by game type alone; other games check jalvaRel
     * first, then the draw count, then fall back to the single-draw model.
     */
    override fun getMineTiaModel(proxy: KNMineTiaProxy): KNMineTiaModelProtocol {
        val worker = when (gameType) {
            KNGameTypeEnum.ILLIKO -> {
                di.direct.instance<KNMineTiaIllikoModelFactory.KNArgs, KNMineTiaModelChildFactoryProtocol>(
                    arg = KNMineTiaIllikoModelFactory.KNArgs(gameType, proxy)
                )
            }

            KNGameTypeEnum.BINGO -> {
                di.direct.instance<KNMineTiaBingoModelFactory.KNArgs, KNMineTiaModelChildFactoryProtocol>(
                    arg = KNMineTiaBingoModelFactory.KNArgs(gameType, proxy)
                )
            }

            else -> {
                when {
                    // Checked before the draw count, so an jalvaRel bet with several draws still
                    // gets the JalvaRel model.
                    proxy.bet.jalvaRel -> {
                        di.direct.instance<KNMineTiaRTGABOPlusModelFactory.KNArgs, KNMineTiaModelChildFactoryProtocol>(
                            arg = KNMineTiaRTGABOPlusModelFactory.KNArgs(
                                gameType,
                                proxy,
                                proxy.bet
                            )
                        )
                    }

                    (proxy.draws?.total ?: 1) > 1 -> {
                        // This branch is reached only when draws is non-null with total above 1,
                        // since a null draws or total counts as 1; that is why draws!! holds here
                        // (total 3 gives the subscription model, total 1 or null falls through).
                        di.direct.instance<KNMineTiaRTGSubscriptionModelFactory.KNArgs, KNMineTiaModelChildFactoryProtocol>(
                            arg = KNMineTiaRTGSubscriptionModelFactory.KNArgs(
                                gameType,
                                proxy,
                                proxy.bet,
                                proxy.draws!!
                            )
                        )
                    }

                    else -> {
                        // Single-draw case: expects draws and its current entry to be non-null and
                        // passes only that current entry's draw, not the whole draws object.
                        di.direct.instance<KNMineTiaRTGModelFactory.KNArgs, KNMineTiaModelChildFactoryProtocol>(
                            arg = KNMineTiaRTGModelFactory.KNArgs(
                                gameType,
                                proxy,
                                proxy.bet,
                                proxy.draws!!.current!!.draw
                            )
                        )
                    }
                }
            }
        }

        // Every branch yields a KNMineTiaModelChildFactoryProtocol, so the result always comes
        // from the chosen child's mineTiaModel.
        return worker.mineTiaModel
    }

}
