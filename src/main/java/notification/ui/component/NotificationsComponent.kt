/*
 * Renders a scrollable list of notification cards, one per entry in uiModels, with the card type
 * chosen by the model's subtype. Each card's click turns into a NotificationAction that carries
 * the model and its position in uiModels, and is sent through onEvent, so all navigation is
 * handled by the caller. The list has fixed spacing at the top and bottom, and thin dividers
 * between cards.
 */
package notification.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mission.ui.ChipUiModel
import app.notification.NotificationAction
import app.ui.spacer.VerticalSpacer
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun NotificationsComponent(
    modifier: Modifier = Modifier,
    uiModels: List<ChipUiModel>,
    onEvent: (NotificationAction) -> Unit,
) {

    // LazyColumn composes only the rows on screen, so per-item work such as collecting a flow is
    // done only for visible cards.
    LazyColumn(modifier = modifier) {
        // The top gap is its own list item, so it scrolls away with the content instead of staying
        // fixed.
        verticalSpacer(32.dp)
        // The index counts only within uiModels, so the spacer item does not shift it: the first
        // card reports index 0.
        itemsIndexed(
            items = uiModels
        ) { index, uiModel ->
            when (uiModel) {
                is ChipUiModel.OnBoardingUiModel -> {
                    NotificationOnboardingComponent(
                        uiModel = uiModel,
                        onOnBoardingClick = { onEvent.invoke(NotificationAction.OpenJalroTraOnBoarding(onboarding = uiModel, index = index)) }
                    )
                }

                is ChipUiModel.GameChipUiModel.TasUiModel -> {
                    NotificationTASComponent(
                        uiModel = uiModel,
                        onTASClick = {
                            onEvent.invoke(
                                NotificationAction.OpenTAS(
                                    game = uiModel,
                                    index = index
                                )
                            )
                        }
                    )
                }

                is ChipUiModel.GameChipUiModel.RdlcUiModel -> NotificationRDLCComponent(
                    uiModel = uiModel,
                    onRDLCClick = { onEvent.invoke(NotificationAction.OpenRDLC(game = uiModel, index = index)) }
                )

                is ChipUiModel.CertificationUiModel -> {
                    NotificationCertificationComponent(
                        uiModel,
                        onCertificationClick = {
                            onEvent.invoke(
                                NotificationAction.OpenCertification(
                                    certification = uiModel,
                                    index = index
                                )
                            )
                        })
                }

                is ChipUiModel.PromotionStateUiModel -> {
                    // The dateEnd flow is collected with collectAsStateWithLifecycle, so the timer
                    // is null until its first emission, and collection pauses while the lifecycle
                    // is below the started state.
                    NotificationPromotionComponent(
                        uiModel = uiModel,
                        timer = uiModel.dateEnd.collectAsStateWithLifecycle(initialValue = null).value,
                        onPromotionClick = {
                            onEvent.invoke(
                                NotificationAction.PromotionItemAction.Click(
                                    promotion = uiModel,
                                    index = index
                                )
                            )
                        }
                    )
                }
            }

            // Draw divider after each item except the last one
            if (index < uiModels.lastIndex) {
                // With three models, lastIndex is 2, so dividers appear after indices 0 and 1
                // only. An empty list draws no cards or dividers, just the two spacers.
                Divider(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                    color = ThemedColor(GameColors.dividerLight, GameColors.dividerDark).get()
                )
            }
        }
        // The bottom gap is shorter than the top one and is also a scrolling item.
        verticalSpacer(24.dp)
    }
}

/**
 * Wraps a VerticalSpacer in a single lazy item, so it can be called inside the LazyColumn builder.
 */
private fun LazyListScope.verticalSpacer(height: Dp) {
    item { VerticalSpacer(height) }
}
