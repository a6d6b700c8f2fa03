package bet.preparation.mapper

import androidx.annotation.StringRes
import app.banner.LoadingState
import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * Builds the validation button of the bet preparation: an active button while the bet can be
 * validated, a greyed one otherwise. The label is the same in both states.
 */
class ValidationButtonModelMapper {

    fun createValidationButton(@StringRes label: Int, enabled: Boolean): LoadingState =
        if (enabled) {
            LoadingState.TextIconState.Activation(
                text = TextUIModel.Res.FormattedRes(label),
                leftIconRes = null,
                backgroundColor = ThemedColor(GameColors.Instance.buttonPrimary)
            )
        } else {
            LoadingState.TextIconState.Deactivation(
                text = TextUIModel.Res.FormattedRes(label),
                leftIconRes = null
            )
        }
}
