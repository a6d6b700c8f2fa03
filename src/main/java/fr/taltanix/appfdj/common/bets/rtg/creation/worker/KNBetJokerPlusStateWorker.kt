/*
 * Keeps the Joker+ part of a bet preparation in step with user and flow actions, but only for
 * Loto-universe and Keno games. Initial proxy lists come from the mapper, either as defaults or
 * built from a saved selection and its codes. manageAction takes each KNBetAction with the current
 * preparation and returns the result: toggle actions go through manageSpecificAction to the Joker+
 * worker, while last-bet, replay and edit actions replace the jokerPlus list wholesale. Each
 * branch returns either a copy built with copy or old itself.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.resetCodes
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNJokerPlusAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse

/**
 * Holds only its two collaborators and no preparation of its own, so every call works purely from
 * the preparation passed in.
 */
internal class KNBetJokerPlusStateWorker(
    private val jokerPlusWorker: KNBetJokerPlusWorkerProtocol,
    private val jokerPlusMapper: KNBetJokerPlusMapperProtocol
) : KNBetJokerPlusStateWorkerProtocol {

    override fun init() : List<KNBetJokerPlusProxy> {
        // Builds the list from the mapper alone, with no input selection.
        return jokerPlusMapper.toBetJokerPlusDefaultProxy()
    }

    override fun initWithSelection(
        joker: List<KNBetJokerPlus>,
        jokerPlusCodes: List<String>
    ): List<KNBetJokerPlusProxy> {
        // The mapper pairs the codes with the Joker+ entries; through the protocol, jokerPlusCodes
        // defaults to an empty list.
        return jokerPlusMapper.toBetJokerPlusProxy(
            jokerPlus = joker,
            jokerCodes = jokerPlusCodes
        )
    }

    /**
     * This overload is not declared in the protocol, so only callers holding this concrete type
     * reach it; manageAction uses it for Edit to rebuild proxies from an existing proxy list.
     */
    fun initWithSelection(joker: List<KNBetJokerPlusProxy>) : List<KNBetJokerPlusProxy> {
        return jokerPlusMapper.toBetJokerPlusProxy(joker)
    }

    override fun manageAction(
        action: KNBetAction,
        old: KNBetPreparationProxy
    ): KNBetPreparationProxy {

        // For any other game type every action, Joker+ toggles included, leaves the preparation as
        // the same old instance.
        return if (old.gameType.isLotoUniverse() || old.gameType == KNGameTypeEnum.KENO) {
            when(action) {
                is KNBetAction.KNJokerPlusAction -> {
                    manageSpecificAction(action, old)
                }
                is KNBetAction.KNLastBetAction.Success -> {
                    // Takes the last bet's Joker+ list as-is, keeping whatever selection and codes
                    // it carries.
                    old.copy(
                        bet = old.bet.copy(
                            jokerPlus = action.bet.jokerPlus
                        )
                    )
                }
                is KNBetAction.KNReplaySuccess -> {
                    // Unlike the last-bet case, the replayed list passes through resetCodes before
                    // it is stored.
                    old.copy(
                        bet = old.bet.copy(
                            jokerPlus = action.bet.jokerPlus.resetCodes()
                        )
                    )
                }
                is KNBetAction.Edit -> {
                    // An Edit with no bet, or with a null jokerPlus, falls through to old, so such
                    // an edit never clears the current Joker+ list.
                    action.bet?.jokerPlus?.let { edit ->
                        old.copy(
                            bet = old.bet.copy(
                                jokerPlus = initWithSelection(edit)
                            )
                        )
                    } ?: old
                }
                else -> old
            }
        } else {
            old
        }
    }

    /**
     * The when has no else, so it must cover every KNJokerPlusAction subtype; a new subtype fails
     * compilation here until it is handled. Each branch hands the whole bet to the worker and
     * swaps only the returned bet into the preparation, leaving other fields untouched.
     */
    fun manageSpecificAction(
        action: KNBetAction.KNJokerPlusAction,
        old: KNBetPreparationProxy,
    ) : KNBetPreparationProxy =
        when(action) {
            is KNJokerPlusAction.KNToggleOption -> {
                old.copy(
                    bet = jokerPlusWorker.toggleOption(
                        bet = old.bet,
                        id = action.jokerPlus.id
                    )
                )
            }
            is KNJokerPlusAction.KNToggleStake -> {
                // Stake toggles need two ids: the Joker+ entry and the stake within it.
                old.copy(
                    bet = jokerPlusWorker.toggleStake(
                        bet = old.bet,
                        jokerId = action.jokerPlus.id,
                        stakeId = action.stake.id
                    )
                )
            }
            is KNJokerPlusAction.KNToggleJoker -> {
                old.copy(
                    bet = jokerPlusWorker.toggleJokerPlus(
                        bet = old.bet,
                        id = action.jokerPlus.id
                    )
                )
            }
        }

}
