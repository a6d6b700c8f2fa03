package notification.ui.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import header.titleHeader
import icons.AppIcons
import app.notification.NotificationAction
import app.notification.NotificationState
import notificationresources.R
import theme.AppTheme
import app.theme2.TriStateThemedColors
import app.ui.component.LoaderComponent
import uicomponent.render
import app.banner.LeftActionModel

@Composable
public fun NotificationCenterScreen(
    title: String?,
    state: NotificationState,
    onEvent: (NotificationAction) -> Unit,
    onBackClick: () -> Unit,
) {
    titleHeader(
        barTitle = stringResource(R.string.notification_center_title),
        title = title,
        leftActionModel = LeftActionModel(
            action = AppIcons.backArrow,
            imageVectorTint = AppTheme.textColors.primary
        ),
        onBackClick = onBackClick,
        onBalanceDesignClick = { onEvent(NotificationAction.PurseClick) }
    ) {

        // Branches are checked in order, so a state that matches more than one type is drawn by
        // the first branch that matches.
        when (state) {
            is NotificationState.SuccessNotification -> {
                NotificationCenterContent(
                    modifier = Modifier.background(TriStateThemedColors.Instance.second.get()),
                    uiModel = state.successUIModel,
                    onEvent = onEvent,
                    isLoadingMore = state is NotificationState.LoadingNotification
                )
            }

            is NotificationState.EmptyNotification -> {
                showMessage(
                    modifier = Modifier.background(TriStateThemedColors.Instance.second.get()),
                    messageModel = state.notificationUIModel
                )
            }

            is NotificationState.ErrorNotification -> {
                render(
                    modifier = Modifier.background(TriStateThemedColors.Instance.second.get()),
                    uiModel = state.errorUIModel,
                    onRetry = { onEvent(NotificationAction.LoadNotifications) },
                )
            }

            // LoadingNotification is matched by equality, not by type.
            NotificationState.LoadingNotification -> {
                LoaderComponent(modifier = Modifier.background(TriStateThemedColors.Instance.second.get()))
            }

            else -> Unit
        }

    }

}
