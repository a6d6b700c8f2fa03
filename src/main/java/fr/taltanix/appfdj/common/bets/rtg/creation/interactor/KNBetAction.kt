/*
 * Declares the actions the bet creation screens dispatch, as one sealed hierarchy whose leaves are
 * all Parcelize objects or data classes. Parcelize makes each leaf Parcelable, which the compiler
 * only accepts through a Parcelable supertype. Top-level actions cover init and edit, screen
 * events and validation, while nested sealed classes group credit, bet limit, routing and the
 * per-feature families. Several simple names repeat across families (Click, KNInit, KNCancelled,
 * Edit, AddFlashFrontSuccess), so references need the enclosing class. The actions hold values
 * only; what each one does is decided by the code that matches on them.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

/**
 * Actions of the bet creation screens (preparation, recap). The grid, number, joker plus,
 * subscription, group game and multichances families are sealed, so the reducers that match them
 * with an exhaustive when need a branch for every new subtype.
 */
sealed class KNBetAction : KNAction {

    // region Init / edit

    @Parcelize
    object Init : KNBetAction()

    /**
     * Starts the screen with a bet preference chosen by the caller, whereas plain Init carries
     * none.
     */
    @Parcelize
    data class InitWithPreference(val betPreference: KNBetPreferenceEnum) : KNBetAction()

    /**
     * Starts from a period given as draw masks. Callers that omit betPreference get ONLINE.
     */
    @Parcelize
    data class InitWithPeriod(
        val periodDrawMasks: Int,
        val betPreference: KNBetPreferenceEnum = KNBetPreferenceEnum.ONLINE,
    ) : KNBetAction()

    @Parcelize
    data class InitWithDemat(
        val bet: KNBetRecapDemat,
        val creationType: KNBetGridCreationType,
    ) : KNBetAction()

    /**
     * Carries numbers as strings, split into classic and special.
     * KNGridAction.AddFlashFrontSuccess has the same fields but is a different type, so a branch
     * for one never matches the other.
     */
    @Parcelize
    data class InitAddFlashFrontSuccess(
        val classicNumbers: List<String>,
        val specialNumbers: List<String>,
    ) : KNBetAction()

    /**
     * bet defaults to null, so Edit() is valid. This is a different class from KNGridAction.Edit,
     * which always needs a grid.
     */
    @Parcelize
    data class Edit(val bet: KNBetProxy? = null) : KNBetAction()

    /**
     * Same payload as InitWithDemat, but a separate type.
     */
    @Parcelize
    data class EditWithBet(
        val bet: KNBetRecapDemat,
        val creationType: KNBetGridCreationType,
    ) : KNBetAction()

    @Parcelize
    object Exit : KNBetAction()

    /**
     * Identified by a Long id, while the paired KNReplaySuccess carries a KNBetProxy instead.
     */
    @Parcelize
    data class KNReplay(val id: Long) : KNBetAction()

    @Parcelize
    data class KNReplaySuccess(val bet: KNBetProxy) : KNBetAction()

    // endregion

    // region Screen

    @Parcelize
    object KNScreenView : KNBetAction()

    @Parcelize
    object KNBack : KNBetAction()

    @Parcelize
    object KNPlay : KNBetAction()

    @Parcelize
    object KNChangeBetPreference : KNBetAction()

    @Parcelize
    object KNAuthenticationCancelled : KNBetAction()

    @Parcelize
    object KNOpenAuthentication : KNBetAction()

    @Parcelize
    object KNOpenFavorites : KNBetAction()

    @Parcelize
    object KNOpenFlash : KNBetAction()

    @Parcelize
    object KNOpenFlashMultiple : KNBetAction()

    @Parcelize
    object KNOpenShakeNFlash : KNBetAction()

    /**
     * Names the help layer to open by its KNBetExplanationEnum value.
     */
    @Parcelize
    data class KNOpenHelpLayer(val id: KNBetExplanationEnum) : KNBetAction()

    @Parcelize
    data class KNTraceShakeNFlashActivated(val enable: Boolean) : KNBetAction()

    @Parcelize
    object KNJalvaRelHistory : KNBetAction()

    @Parcelize
    object KNBetHistory : KNBetAction()

    // endregion

    // region Validation

    @Parcelize
    data class KNValidateBet(val forceValidation: Boolean = false) : KNBetAction()

    /**
     * KNValidateBet above defaults forceValidation to false. This object and the next two
     * validation objects carry no data.
     */
    @Parcelize
    object KNValidateBetIdle : KNBetAction()

    @Parcelize
    object KNValidateBetCancelled : KNBetAction()

    @Parcelize
    object KNValidateBetSendedToServer : KNBetAction()

    /**
     * A sealed family with its own KNInit and KNCancelled. KNBetLimit reuses both names, so write
     * KNCredit.KNInit or KNBetLimit.KNInit.
     */
    sealed class KNCredit : KNBetAction() {
        @Parcelize
        object KNInit : KNCredit()

        @Parcelize
        object KNCancelled : KNCredit()
    }

    /**
     * Adds KNReached to the same init and cancel pair that KNCredit has.
     */
    sealed class KNBetLimit : KNBetAction() {
        @Parcelize
        object KNInit : KNBetLimit()

        @Parcelize
        object KNReached : KNBetLimit()

        @Parcelize
        object KNCancelled : KNBetLimit()
    }

    // endregion

    // region Routing

    sealed class KNRouting : KNBetAction() {
        /**
         * KNRule and KNWebview both carry a url string, so only the type tells them apart.
         */
        @Parcelize
        data class KNRule(val url: String) : KNRouting()

        @Parcelize
        data class KNWebview(val url: String) : KNRouting()
    }

    // endregion

    // region Families

    sealed class KNLastBetAction : KNBetAction() {
        /**
         * Success carries the bet as a proxy, while Click and Error carry nothing.
         */
        @Parcelize
        object Click : KNLastBetAction()

        @Parcelize
        data class Success(val bet: KNBetProxy) : KNLastBetAction()

        @Parcelize
        object Error : KNLastBetAction()
    }

    /**
     * A separate type from InitWithPreference, although both carry a KNBetPreferenceEnum.
     */
    sealed class KNPlayerBetPreferenceAction : KNBetAction() {
        @Parcelize
        data class Update(val betPreference: KNBetPreferenceEnum) : KNPlayerBetPreferenceAction()
    }

    /**
     * Another Click, distinct from KNLastBetAction.Click and KNNumberAction.Click.
     */
    sealed class KNPlayButtonAction : KNBetAction() {
        @Parcelize
        object Click : KNPlayButtonAction()
    }

    sealed class KNNumberAction : KNBetAction() {
        @Parcelize
        data class Click(val ball: KNBetBallProxy) : KNNumberAction()
    }

    sealed class KNGroupGameAction : KNBetAction() {
        @Parcelize
        object GroupGame : KNGroupGameAction()
    }

    /**
     * Open carries a whole pack, while SelectPart carries one part of a pack.
     */
    sealed class KNMultichancesAction : KNBetAction() {
        @Parcelize
        data class Open(val pack: KNBetPackMultichancesProxy) : KNMultichancesAction()

        @Parcelize
        data class SelectPart(val part: KNBetPackMultichancesPartProxy) : KNMultichancesAction()
    }

    sealed class KNJokerPlusAction : KNBetAction() {
        @Parcelize
        data class KNToggleOption(val jokerPlus: KNBetJokerPlusProxy) : KNJokerPlusAction()

        /**
         * The only joker plus action with two values: the joker plus proxy and the chosen stake.
         */
        @Parcelize
        data class KNToggleStake(
            val jokerPlus: KNBetJokerPlusProxy,
            val stake: KNBetStakeProxy,
        ) : KNJokerPlusAction()

        @Parcelize
        data class KNToggleJoker(val jokerPlus: KNBetJokerPlusProxy) : KNJokerPlusAction()
    }

    /**
     * The period and duration clicks both carry a KNMaskProxy, while the rule click carries a
     * checked flag.
     */
    sealed class KNSubscriptionAction : KNBetAction() {
        @Parcelize
        data class KNPeriodClick(val mask: KNMaskProxy) : KNSubscriptionAction()

        @Parcelize
        data class KNDurationClick(val mask: KNMaskProxy) : KNSubscriptionAction()

        @Parcelize
        data class KNJalvaRelRuleClick(val checked: Boolean) : KNSubscriptionAction()
    }

    /**
     * Grid actions address a grid in three ways: by proxy (Reset, Remove, Edit, Favorite), by
     * index (RemoveByGridIndex, ToggleOptionByGridIndex), or with no target (RemoveEmpty and the
     * ForSelectedGrid and ForAllGrids toggles).
     */
    sealed class KNGridAction : KNBetAction() {
        @Parcelize
        object Add : KNGridAction()

        @Parcelize
        data class Reset(val grid: KNBetGridProxy) : KNGridAction()

        @Parcelize
        data class Remove(val grid: KNBetGridProxy) : KNGridAction()

        /**
         * index is an Int position, whereas FlashSuccess and FlashError name a grid by a separate
         * gridId field.
         */
        @Parcelize
        data class RemoveByGridIndex(val index: Int) : KNGridAction()

        @Parcelize
        object RemoveEmpty : KNGridAction()

        @Parcelize
        data class Edit(val grid: KNBetGridProxy) : KNGridAction()

        @Parcelize
        data class ToogleSelect(val grid: KNBetGridProxy) : KNGridAction()

        @Parcelize
        data class Favorite(val grid: KNBetGridProxy) : KNGridAction()

        @Parcelize
        data class Stake(val stake: KNBetStakeProxy) : KNGridAction()

        @Parcelize
        data class ToggleOption(val grids: List<KNBetGridProxy>) : KNGridAction()

        @Parcelize
        data class ToggleOptionByGridIndex(val index: Int) : KNGridAction()

        /**
         * Carries no grid. The selected one can be found with KNBetProxy.getSelectedGrid, which
         * returns null when no grid is selected.
         */
        @Parcelize
        object ToggleOptionForSelectedGrid : KNGridAction()

        @Parcelize
        object ToggleOptionForAllGrids : KNGridAction()

        @Parcelize
        data class ShakeNFlash(val grid: KNBetGridProxy) : KNGridAction()

        /**
         * Flash takes a grid proxy, but its success and error results name the grid only by
         * gridId.
         */
        @Parcelize
        data class Flash(val grid: KNBetGridProxy) : KNGridAction()

        @Parcelize
        data class FlashSuccess(val gridId: Int, val balls: List<KNBetBallProxy>) : KNGridAction()

        @Parcelize
        data class FlashError(val gridId: Int) : KNGridAction()

        @Parcelize
        data class FlashGroup(val ball: KNBetBallProxy) : KNGridAction()

        /**
         * Holds a list of ball lists rather than a flat list of balls.
         */
        @Parcelize
        data class FlashGroupSuccess(val groupBalls: List<List<KNBetBallProxy>>) : KNGridAction()

        @Parcelize
        object FlashGroupError : KNGridAction()

        /**
         * KNCount holds two counts, as in KNBetPropertiesEnum, where LOTO's minNumbers is
         * KNCount(5, 1).
         */
        @Parcelize
        data class FlashMultiple(val count: KNCount) : KNGridAction()

        @Parcelize
        data class FlashMultipleSuccess(val gridId: Int, val balls: List<KNBetBallProxy>) : KNGridAction()

        @Parcelize
        object FlashMultipleError : KNGridAction()

        @Parcelize
        object AddFlash : KNGridAction()

        /**
         * AddFlash and AddFlashError carry nothing, while the success carries the balls.
         */
        @Parcelize
        data class AddFlashSuccess(val balls: List<KNBetBallProxy>) : KNGridAction()

        @Parcelize
        object AddFlashError : KNGridAction()

        @Parcelize
        data class AddFlashFrontSuccess(
            val classicNumbers: List<String>,
            val specialNumbers: List<String>,
        ) : KNGridAction()

        /**
         * Carries the same string numbers as AddFlashFrontSuccess, plus the index of the grid to
         * replace.
         */
        @Parcelize
        data class ReplaceGrid(
            val index: Int,
            val classicNumbers: List<String>,
            val specialNumbers: List<String>,
        ) : KNGridAction()
    }

    // endregion
}
