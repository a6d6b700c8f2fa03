/*
 * Shows the notification onboarding screen and asks for the POST_NOTIFICATIONS permission.
 * onCreate injects the view model factory, starts collecting the view model's redirection events,
 * builds the PermissionRequester and sets the Compose content. An Activate event asks for the
 * permission again, and a Later event moves on. The permission callbacks report acceptance or
 * refusal to the view model before moving on through navigateToNextScreen.
 */
package fr.taltanix.apps.maitre.onboarding.notification.view

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.navigator.Batman
import app.onboarding.notification.NotificationViewModel
import app.onboarding.push.PushNotificationAction
import app.onboarding.push.PushPromptAction
import app.permission.ui.PermissionActionListener
import app.viewmodel4.MapViewModelFactory
import di.OnBoardingProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import onboarding3.OnboardingScreen
import ui.permission.PermissionListener
import ui.permission.PermissionRequester

class NotificationOnBoardingActivity : BaseActivity(), PermissionActionListener {

    /**
     * The factory is read on first access, so injection must run before setContent or onResume
     * touch viewModel.
     */
    private val viewModel: NotificationViewModel by viewModels { viewModelFactory }
    /**
     * Assigned only in requestNotificationPermission; calling onRetryRequested earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionManager: PermissionRequester

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops before injection and super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as OnBoardingProvider).onBoardingComponent().injectNotificationOnBoardingActivity(this)
        super.onCreate(savedInstanceState)
        // No opening animation
        overridePendingTransition(0, 0)
        // Events are collected only once the activity is STARTED, after onCreate has assigned
        // permissionManager.
        observeRedirectionEvents()
        requestNotificationPermission()
        setContent { OnboardingScreen(viewModel) }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first.
        viewModel.onAction(PushNotificationAction.DisplayScreen)
    }


    override fun onRetryRequested() {
        permissionManager.requestMissingPermissions()
    }

    private fun navigateToNextScreen() {
        startActivity(Batman.with(this).give())
        // finishAffinity also closes the activities below this one in the task, so Back cannot
        // return to onboarding.
        finishAffinity()
    }

    private fun PushPromptAction.redirect() {
        when (this) {
            PushPromptAction.Activate -> onRetryRequested()
            PushPromptAction.Later -> navigateToNextScreen()
        }
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished redirect when a newer event arrives.
                viewModel.redirectionEvents.collectLatest { it.redirect() }
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestNotificationPermission() {
        permissionManager = PermissionRequester(
            activityCompat = this,
            permissions = listOf(Manifest.permission.POST_NOTIFICATIONS),
            permissionListener = object : PermissionListener {
                // An already granted permission moves on without reporting anything to the view
                // model.
                override fun onPermissionsAlreadyGranted() = navigateToNextScreen()

                override fun onPermissionsGranted() {
                    viewModel.onAction(PushNotificationAction.AcceptNotification)
                    navigateToNextScreen()
                }

                override fun onPermissionsDenied() {
                    viewModel.onAction(PushNotificationAction.RefuseNotification)
                    navigateToNextScreen()
                }

                override fun onShowRationale() {}
                override fun onRequestPermissions() {}
            }
        )
    }
}
