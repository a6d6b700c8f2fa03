/*
 * Shows a paged onboarding flow in Compose and sends the user on according to events from the view
 * model. The view model factory is injected before super.onCreate. While the activity is started,
 * it collects the view model's events and turns Primary or Secondary into a module launch followed
 * by finishAffinity. Pager callbacks report each page choice to the view model as a result; the
 * end and skip buttons do this only after a short delay. The page index is shared between swipes
 * and onResume, which either reports that page again or opens privacy setup once the flow is
 * finished.
 */
package fr.taltanix.apps.maitre.onboarding.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.navigation2.BaseActivity
import di.OnBoardingProvider
import event.OnBoardingEvent
import app.viewmodel4.MapViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation2.startModule
import app.onboarding.OnBoardingPage
import app.onboarding.OnBoardingResult
import navigation.OnBoardingIntents
import app.privacy.PrivacyInitComponent
import theme.AppTheme
import ui.OnBoardingPageContent
import onboarding.OnBoardingScreen
import viewmodel.OnBoardingViewModel
import javax.inject.Inject

class OnBoardingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected; onCreate
     * injects before anything reads this.
     */
    private val viewModel by viewModels<OnBoardingViewModel> { viewModelFactory }

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect check returns true, onCreate stops here, before injection,
        // super.onCreate and setContent.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as OnBoardingProvider)
            .onBoardingComponent()
            .injectOnBoardingActivity(this)
        super.onCreate(savedInstanceState)
        // launchWhenStarted suspends collection below STARTED, so navigation events are handled
        // only while the activity is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.events().collect { handleEvent(it) }
        }
        setContent {
            AppTheme {
                val coroutineScope = rememberCoroutineScope()
                val pages = OnBoardingPage.pages()
                val state = rememberPagerState(pageCount = { pages.size })
                // Recomputed on each recomposition from the pager; with 4 pages this is true only
                // when currentPage is 3.
                val isLastPage = state.currentPage == pages.size - 1
                // Starts true and is passed as useNextButton; the end and skip paths set it to
                // false while their delayed result is pending.
                val disableButtons = remember { mutableStateOf(true) }
                OnBoardingScreen(
                    modifier = Modifier.fillMaxSize(),
                    pagerState = state,
                    pages = pages,
                    onEndClick = {
                        if (isLastPage) {
                            disableButtons.value = false
                            handleDisappear {
                                viewModel.onResult(
                                    OnBoardingResult.Next
                                )
                            }
                        } else {
                            // On any page but the last, the end button only scrolls forward one
                            // page and reports nothing.
                            coroutineScope.launch {
                                state.animateScrollToPage(state.currentPage + 1)
                            }
                        }
                    },
                    onSkipClick = { onBoardingPage ->
                        disableButtons.value = false
                        handleDisappear {
                            // The skip path reports the page chosen by the screen, not the current
                            // pager page.
                            viewModel.onResult(
                                OnBoardingResult.GoTo(
                                    onBoardingPage
                                )
                            )
                        }
                    },
                    onSwipeTo = { nextPage ->
                        viewModel.onResult(
                            OnBoardingResult.Ignore(pages[nextPage])
                        )
                        currentPage = nextPage
                    },
                    useNextButton = disableButtons.value,
                    pageContent = { index ->
                        OnBoardingPageContent(pages[index])
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A finished flow opens privacy setup; otherwise the page last recorded by a swipe is
        // reported again as ignored.
        if (viewModel.isFinished()) {
            startActivity(
                PrivacyInitComponent.buildActivity(this).toIntent()
            )
        } else {
            viewModel.onResult(
                OnBoardingResult.Ignore(
                    OnBoardingPage.entries[currentPage]
                )
            )
        }
    }

    // endregion

    // region PRIVATE TOOLS

    private fun handleEvent(event: OnBoardingEvent) {
        // Covers both event kinds; each one launches a different module and then closes the
        // activities of this affinity.
        when (event) {
            OnBoardingEvent.Primary -> {
                navigateToPrimary()
            }
            OnBoardingEvent.Secondary -> {
                navigateToSecondary()
            }
        }
    }

    private fun navigateToPrimary() {
        startModule(this, OnBoardingIntents.primaryIntent(this))
        finishAffinity()
    }

    private fun navigateToSecondary() {
        startModule(this, OnBoardingIntents.secondaryIntent(this))
        finishAffinity()
    }

    /**
     * Written by onSwipeTo and read in onResume; it is a plain field, so it returns to 0 whenever
     * the activity is recreated.
     */
    private var currentPage = 0

    // Runs the callback once the disappear delay has elapsed
    private fun handleDisappear(onDisappeared: () -> Unit) {
        lifecycleScope.launch {
            // The coroutine belongs to lifecycleScope, so if the activity is destroyed within
            // these 300 ms the callback never runs.
            delay(300)
            onDisappeared.invoke()
        }
    }

    // endregion
}
