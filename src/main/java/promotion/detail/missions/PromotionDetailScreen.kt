/*
 * Shows the promotion detail as a bottom sheet over the caller's Activity and turns each user
 * action into a PromotionAction sent to the view model. The sheet content observes the view
 * model's uiState and hands the current state to PromotionDetailContent. Each click callback
 * bundles that state with what the click supplies, so the view model gets both the promotion and
 * the item that was tapped.
 */
package promotion.detail.missions

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.TextUIModel
import app.ext2.showAsBottomSheet
import app.theme2.FdjTheme
import home.action.PromotionAction
import promotion.detail.viewmodel.PromotionDetailViewModel

internal object PromotionDetailScreen {

    fun show(context: Context, title: TextUIModel, viewModel: PromotionDetailViewModel) {
        // When the context is not an Activity, the function returns without showing anything and
        // sends no event.
        val activity = context as? Activity ?: return
        activity.showAsBottomSheet(
            title = title,
            { viewModel.onEvent(PromotionAction.Close) }
        ) {
            FdjTheme {
                val promotionState by viewModel.uiState.collectAsStateWithLifecycle()

                // The delegated state is copied into a local val so Kotlin can smart-cast it to
                // non-null after the check below; a delegated property cannot be smart-cast.
                val currentState = promotionState

                // While uiState is null, the sheet shows only the themed container and no content.
                if (currentState != null) {

                    // The callbacks capture currentState from the recomposition that created them,
                    // so every event carries the state that was on screen at that moment.
                    PromotionDetailContent(
                        uiModel = currentState,
                        onCriteriaMissionClicked = { linkCode, missionUIModel ->
                            viewModel.onEvent(
                                PromotionAction.OpenMission(
                                    promotion = currentState,
                                    mission = missionUIModel,
                                    linkCode = linkCode,
                                )
                            )
                        },
                        onButtonClicked = {
                            viewModel.onEvent(
                                PromotionAction.SeePromotions(
                                    promotion = currentState
                                )
                            )
                        },
                        onActivationButtonClicked = { promotionType, promotionId, missionCode ->
                            viewModel.onEvent(
                                PromotionAction.ActivatePromotion(
                                    promotionType = promotionType,
                                    promotionId = promotionId,
                                    codeId = missionCode
                                )
                            )
                        }
                    )

                }
            }


        }
    }
}
