package onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.notification.NotificationViewModel
import app.onboarding.push.PushNotificationAction
import fr.taltanix.splashscreen.R
import splashscreen.ui.component.NotifPermissionComponent

/**
 * The notification opt-in page: "activate" and "later" go to the view model, which tracks them
 * and hands the redirection back to the activity.
 */
@Composable
fun OnboardingScreen(viewModel: NotificationViewModel) {
    NotifPermissionComponent(
        textPrimaryButton = stringResource(id = R.string.notif_permission_allow),
        onAllowPermission = { viewModel.onAction(PushNotificationAction.Activate) },
        onClickBack = { viewModel.onAction(PushNotificationAction.Later) }
    )
}
