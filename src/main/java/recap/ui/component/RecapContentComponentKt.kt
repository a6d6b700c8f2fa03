/*
 * Turns UI events on the recap screen into `RecapAction` values and sends them all to one
 * `onClick` handler. Each private callable class captures `onClick`, and sometimes a UI model, and
 * its `invoke` builds a single action from fixed values or model fields. The composables wrap
 * these objects in `remember` keyed on what they capture. The same instance is then reused across
 * recompositions until `onClick` or the model changes.
 */
package recap.ui.component

import app.bet.click.ExitAnimationType
import app.bet.click.RecapAction
import app.bet.click.RecapFooterUIModel
import app.bet.click.RecapHelpUIModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bet.ui.model.EditableJokerPlusUIModel
import bet.ui.model.EditableOptionUIModel
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import app.bet.item.BetItem

object RecapContentComponentKt {

    // region private Composable Lambda
    @Composable
    private fun AnimatedVisibilityScope.GridSectionsContent(
        modifier: Modifier,
        betItem: BetItem,
        index: Int,
        list: List<BetItem>,
        amount: Int?,
        onClick: (RecapAction) -> Unit,
        exitAnimationType: ExitAnimationType
    ) {
        // Only `list.lastIndex` is passed on, not the list itself. For a three-item list that is
        // 2, and for an empty list it is -1.
        showGridSection(
            modifier,
            betItem,
            index,
            list.lastIndex,
            amount,
            onClick,
            exitAnimationType
        )
    }

    @Composable
    private fun OptionSectionPlaceholder(color: Color) {
        // A full-width box of fixed 100dp height filled with `color`, with no content, so it only
        // takes up space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color)
                .height(100.dp)
        )
    }

    @Composable
    private fun OptionSectionItem(
        option: EditableOptionUIModel,
        onClick: (RecapAction) -> Unit
    ) {
        // The help-layer lambda depends on both `onClick` and `option`, so it is rebuilt when
        // either changes. The grid-index lambda captures only `onClick`, so it is keyed on that
        // alone.
        RecapOptionComponent(
            Modifier.padding(16.dp),
            option,
            remember(onClick, option) { OptionHelpLayerLambda(onClick, option) },
            remember(onClick) { OptionGridIndexLambda(onClick) }
        )
    }

    // endregion

    // region private lambda
    // region button
    private class ConfirmClick(
        private val onClick: (RecapAction) -> Unit
    ): () -> Unit {

        /**
         * Sends the parameterless `Confirm` action and carries no model.
         */
        override fun invoke() {
            onClick.invoke(RecapAction.Confirm)
        }
    }

    private class ForbiddenClickLambda(
        private val onClick: (RecapAction) -> Unit,
        private val model: RecapFooterUIModel
    ): () -> Unit {

        override fun invoke() {
            // The path is read from the captured model's links each time the lambda is invoked,
            // not when it is built.
            onClick.invoke(RecapAction.ForbiddenClick(model.links.forbiddenPath))
        }
    }

    private class ResponsibleGamingLambda(
        private val onClick: (RecapAction) -> Unit,
        private val model: RecapFooterUIModel
    ): () -> Unit {

        override fun invoke() {
            // Same pattern as the forbidden-click lambda, but it uses the responsible-gaming path
            // from the same links object.
            onClick.invoke(RecapAction.ResponsibleGamingClick(model.links.responsibleGamingPath))
        }
    }
    // endregion

    // region delete
    private class DialogDeleteConfirmationLambda(
        private val onClick: (RecapAction) -> Unit
    ): () -> Unit {
        override fun invoke() {
            // Takes no arguments, so this and the dismiss lambda can be passed directly as no-arg
            // dialog callbacks.
            onClick.invoke(RecapAction.DialogDeleteGridConfirmation)
        }
    }

    private class DialogDeleteDismissLambda(
        private val onClick: (RecapAction) -> Unit
    ): () -> Unit {
        override fun invoke() {
            onClick.invoke(RecapAction.DialogDeleteGridDismissRequest)
        }
    }
    // endregion

    // region joker plus
    private class HelpLayerTypeLambda(
        private val onClick: (RecapAction) -> Unit,
        private val model: EditableJokerPlusUIModel
    ): (BetHelpLayerType) -> Unit {
        /**
         * The `type` argument is not used. The action always carries `model.helpLayerType`,
         * whatever type the caller passes.
         */
        override fun invoke(type: BetHelpLayerType) {
            onClick.invoke(RecapAction.HelpLayerClick(type = model.helpLayerType))
        }
    }

    private class JokerPlusAmountLambda(
        private val onClick: (RecapAction) -> Unit
    ): (Int, Int) -> Unit {
        override fun invoke(indexGame: Int, indexAmount: Int) {
            // Both indices are forwarded unchanged and in order, so `invoke(1, 3)` sends
            // `JokerPlusAmountClick(1, 3)`.
            onClick.invoke(RecapAction.JokerPlusAmountClick(indexGame, indexAmount))
        }
    }

    private class JokerPlusOptionLambda(
        private val onClick: (RecapAction) -> Unit
    ): (Int) -> Unit {

        override fun invoke(indexGame: Int) {
            // The game index is forwarded as is, so `invoke(2)` sends `JokerPlusOptionClick(2)`.
            onClick.invoke(RecapAction.JokerPlusOptionClick(indexGame))
        }
    }
    // endregion

    // region default

    // Ignores the given index.
    private object EmptyIntLambda: (Int) -> Unit {
        /**
         * Being an object, it holds no state and one shared instance serves every caller.
         */
        override fun invoke(value: Int) {
        }
    }

    private class CheckBoxRulesLambda(
        private val onClick: (RecapAction) -> Unit,
        private val checked: MutableState<Boolean>
    ): (Boolean) -> Unit {

        override fun invoke(checkedValue: Boolean) {
            // Local state is written before the action is sent. The checkbox shows the new value
            // even if the handler never changes it, and the handler runs with the state already
            // updated.
            checked.value = checkedValue
            onClick.invoke(RecapAction.CheckBoxRulesClick(checkedValue))
        }
    }

    private class RulesClickLambda(
        private val onClick: (RecapAction) -> Unit
    ): () -> Unit {

        override fun invoke() {
            // The action name is used as it stands; the lambda forwards no data.
            onClick(RecapAction.JalvaRelRulesClick)
        }
    }

    private class OptionGridIndexLambda(
        private val onClick: (RecapAction) -> Unit
    ): (Int) -> Unit {

        override fun invoke(gridIndex: Int) {
            // For example, `invoke(4)` sends `ToogleGridOption(gridIndex = 4)`.
            onClick(RecapAction.ToogleGridOption(gridIndex = gridIndex))
        }
    }

    private class OptionHelpLayerLambda(
        private val onClick: (RecapAction) -> Unit,
        private val model: EditableOptionUIModel
    ): () -> Unit {
        override fun invoke() {
            // The help-layer type comes from the option model, unlike the joker-plus variant,
            // which receives a type argument.
            onClick(RecapAction.HelpLayerClick(type = model.helpLayerType))
        }
    }

    private class HelpLayerClickLambda(
        private val onClick: (RecapAction) -> Unit,
        private val model: RecapHelpUIModel
    ): () -> Unit {
        override fun invoke() {
            // Same action as the option help lambda, but read from a `RecapHelpUIModel`.
            onClick(RecapAction.HelpLayerClick(type = model.helpLayerType))
        }
    }

    private class OptionCollapseLambda(
        private val onClick: (RecapAction) -> Unit
    ): () -> Unit {
        override fun invoke() {
            onClick(RecapAction.CollapseGrids)
        }
    }

    private class InpesLambda(
        private val onClick: (RecapAction) -> Unit,
        private val model: RecapFooterUIModel
    ): () -> Unit {
        override fun invoke() {
            // Forwards the inpes path from the footer model's links.
            onClick(RecapAction.InpesClick(path = model.links.inpesPath))
        }
    }

    private class ValidationLambda(
        private val onClick: (RecapAction) -> Unit,
    ): () -> Unit {
        override fun invoke() {
            onClick(RecapAction.ValidationClick)
        }
    }
    // endregion

    // endregion
}
