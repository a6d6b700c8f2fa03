/*
 * Shows the last onboarding screen and turns the user's choice into navigation. Compose callbacks
 * send events to the view model, which emits effects on eventFlow. The activity collects those
 * effects while started and either launches the register or login screen for a result or goes
 * straight home. Both a RESULT_OK from an account screen and the ignore choice open the home tab
 * and finish the task affinity. Every onResume also calls onContinueClicked on the view model.
 */
package fr.taltanix.apps.maitre.onboarding.lastpage.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.account.nav.AccountNavigator
import app.di.factories.LastPageOnBoardingViewModel
import app.nav.tabs.NavigationTab
import app.navigation.Origin
import app.navigation2.BaseActivity
import app.theme2.FdjTheme
import app.theme2.TriStateThemedColors
import app.viewmodel4.MapViewModelFactory
import di.OnBoardingProvider
import events.LastPageOnBoardingEffect
import events.LastPageOnBoardingEvent
import navigation2.startModule
import onboarding.OnBoardingChoiceBottomComponent
import onboarding.OnBoardingChoiceHeaderComponent
import tabs.TabIntents
import javax.inject.Inject

class LastPageOnBoardingActivity : BaseActivity() {

    /**
     * Assigned by the injection call in onCreate, which runs before anything in onCreate reads
     * viewModel.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * viewModels is lazy, so this factory lambda runs only on the first access to viewModel, which
     * comes after injection.
     */
    private val viewModel by viewModels<LastPageOnBoardingViewModel> {
        viewModelFactory
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Any result code other than RESULT_OK leaves the user on
     * this screen.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            openHomeAndFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true (restart through the splash), onCreate returns here, so no
        // injection, event collection or content setup happens.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as OnBoardingProvider).onBoardingComponent().injectLastPageOnBoardingActivity(this)
        super.onCreate(savedInstanceState)

        // Zero resource ids for both animations disable the enter transition.
        overridePendingTransition(0, 0)

        // Navigation events emitted by the view model
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    LastPageOnBoardingEffect.Register -> {
                        resultLauncher.launch(
                            AccountNavigator.registerIntent(this@LastPageOnBoardingActivity)
                                .toIntent()
                        )
                    }
                    LastPageOnBoardingEffect.Connection -> {
                        resultLauncher.launch(
                            AccountNavigator.loginIntent(
                                context = this@LastPageOnBoardingActivity,
                                source = Origin.ACCOUNT
                            ).toIntent()
                        )
                    }
                    // Ignoring skips the account screens and needs no result.
                    LastPageOnBoardingEffect.Ignore -> openHomeAndFinish()
                }
            }
        }

        displayLastPageOnBoardingScreen()
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first resume after onCreate and again after each return from an account
        // screen.
        viewModel.onContinueClicked()
    }

    private fun displayLastPageOnBoardingScreen() {
        setContent {
            FdjTheme {
                val uiModel = viewModel.uiModel
                // The value is false on the first composition and becomes true once the effect
                // below has run, which flips the visible and arrow flags.
                var alreadyRendered by remember { mutableStateOf(false) }
                // Turns on the animations once the screen has been composed
                LaunchedEffect(Unit) {
                    alreadyRendered = true
                }
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TriStateThemedColors.second.get())
                ) {
                    // The bottom component is pinned to the parent bottom. The header fills the
                    // space between the parent top and the top of the bottom component.
                    val (onBoardingChoiceHeaderRef, onBoardingChoiceBottomRef) = createRefs()

                    OnBoardingChoiceHeaderComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(onBoardingChoiceHeaderRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(onBoardingChoiceBottomRef.top)
                            },
                        uiModel = uiModel,
                        visible = alreadyRendered
                    )

                    // Negative maps to connection, positive to register, and neutral to ignore,
                    // each sent as an event to the view model.
                    OnBoardingChoiceBottomComponent(
                        modifier = Modifier
                            .constrainAs(onBoardingChoiceBottomRef) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                            .padding(32.dp),
                        uiModel = uiModel,
                        displayNegativeArrow = alreadyRendered,
                        onNegativeClick = {
                            viewModel.onEvent(LastPageOnBoardingEvent.ConnectionClicked)
                        },
                        onPositiveClick = {
                            viewModel.onEvent(LastPageOnBoardingEvent.RegisterClicked)
                        },
                        onNeutralClick = {
                            viewModel.onEvent(LastPageOnBoardingEvent.IgnoreClicked)
                        }
                    )
                }
            }
        }
    }

    /**
     * finishAffinity also closes the onboarding activities beneath this one, so back from home
     * does not return to onboarding.
     */
    private fun openHomeAndFinish() = run {
        startModule(TabIntents.buildTabActivity(this, NavigationTab.HOME))
        finishAffinity()
    }
}
