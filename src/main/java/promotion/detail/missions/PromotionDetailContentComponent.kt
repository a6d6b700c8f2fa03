/*
 * Renders a promotion's detail content by handing every state model to the missions component,
 * along with the same modifier and callbacks.
 */
package promotion.detail.missions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mission.ui.ChipUiModel.PromotionStateUiModel
import app.mission.ui.ChipUiModel.PromotionStateUiModel.InProgressUiModel
import app.mission.ui.ChipUiModel.PromotionStateUiModel.TerminatedUiModel
import app.mission.ui.ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel
import app.mission.ui.VerificationType
import mission.criteria.PromotionType as Type2

@Composable
fun PromotionDetailContent(
    modifier: Modifier = Modifier,
    uiModel: PromotionStateUiModel,
    onCriteriaMissionClicked: (String, VerificationType) -> Unit,
    onButtonClicked: () -> Unit,
    onActivationButtonClicked: (Type2, String, String?) -> Unit
) {
    // Each branch passes the model smart-cast to the subtype it matched, so the component receives
    // the concrete state type; the calls are otherwise identical and forward the callbacks
    // unchanged.
    when (uiModel) {
        is ToBeActivatedUiModel ->  PromotionDetailMissionsComponent(
            modifier, uiModel, onCriteriaMissionClicked, onButtonClicked, onActivationButtonClicked
        )
        is InProgressUiModel -> PromotionDetailMissionsComponent(
            modifier, uiModel, onCriteriaMissionClicked, onButtonClicked, onActivationButtonClicked
        )
        is TerminatedUiModel -> PromotionDetailMissionsComponent(
            modifier, uiModel, onCriteriaMissionClicked, onButtonClicked, onActivationButtonClicked
        )
    }
}
