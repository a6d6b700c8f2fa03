/*
 * Renders the notification center: a titled header with a back action and a purse action, whose
 * body is picked from the current NotificationState. Each state maps to one body component, and
 * all bodies share the same themed background. User input never changes the state here; it is only
 * sent out through onEvent or onBackClick, so the caller owns loading and the state updates that
 * follow.
 */
package notification.ui.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.header.titleHeader
import app.icons.DesignIcons
import app.notification.NotificationAction
import app.notification.NotificationState
import notificationresources.R
import app.theme2.AppTheme
import app.theme2.TriStateThemedColors
import app.ui.component.LoaderComponent
import app.ui.component.render
import app.banner.LeftActionModel

@Composable
public fun NotificationCenterScreen(
    title: String?,
    state: NotificationState,
    onEvent: (NotificationAction) -> Unit,
    onBackClick: () -> Unit,
) {
    // The header title always comes from a string resource, while the caller's nullable title is
    // shown as the subtitle.
    titleHeader(
        title = stringResource(R.string.notification_center_title),
        subtitle = title,
        leftActionModel = LeftActionModel(
            leftActionIcon = DesignIcons.back,
            leftActionColor = AppTheme.textColors.primary
        ),
        onBackClick = onBackClick,
        onPurseClick = { onEvent(NotificationAction.PurseClick) }
    ) {

        // Any NotificationState subtype not listed below falls to the else branch and leaves the
        // header body empty.
        when (state) {
            is NotificationState.SuccessNotification -> {
                NotificationsComponent(
                    modifier = Modifier.background(TriStateThemedColors.Instance.second.get()),
                    uiModels = state.successUIModel.items,
                    onEvent = onEvent,
                )
            }

            is NotificationState.EmptyNotification -> {
                NotificationMessageComponent(
                    modifier = Modifier.background(TriStateThemedColors.Instance.second.get()),
                    uiModel = state.notificationUIModel
                )
            }

            is NotificationState.ErrorNotification -> {
                // The retry callback sends LoadNotifications, so recovering from an error goes
                // back through the caller's loading flow.
                render(
                    modifier = Modifier.background(TriStateThemedColors.Instance.second.get()),
                    uiModel = state.errorUIModel,
                    onRetry = { onEvent(NotificationAction.LoadNotifications) },
                )
            }

            // This branch matches by equality rather than by type, so LoadingNotification is
            // compared as a single value.
            NotificationState.LoadingNotification -> {
                LoaderComponent(modifier = Modifier.background(TriStateThemedColors.Instance.second.get()))
            }

            else -> Unit
        }

    }

}
