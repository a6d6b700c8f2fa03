/*
 * Shows an onboarding pager over the second group of OnBoardingPage entries, sends user actions to
 * an injected view model, and closes when the view model emits Finish. onCreate binds dependencies
 * first, then collects view-model events while the activity is at least STARTED, then composes the
 * screen. The swipe callback and onResume share selectedPage, so each resume re-reports the last
 * page swiped to.
 */
package fr.taltanix.notificationcenter.onboarding.ui

import promotion.detail.action.DetailResult
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.notification.binding.BinderProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding.OnBoardingPage
import app.onboarding.OnBoardingResult
import onboarding.OnBoardingHeaderComponent
import onboarding.OnBoardingScreen
import theme.AppTheme
import app.onboarding.viewmodel.JalroTraOnboardingViewModel

class JalroTraOnboardingActivity : BaseActivity() {
    /**
     * Assigned by the binder call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: JalroTraOnboardingViewModel

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted on the
            // next start, so events are not handled while stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeEvents().collect { event ->
                    if (event == DetailResult.Finish) {
                        // Only Finish closes the activity; every other event is ignored here.
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here, before binding or setting content.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        (applicationContext as BinderProvider).binder.bindJalroTraOnboarding(this)
        super.onCreate(savedInstanceState)

        observeRedirectionEvents()
        setContent {
            AppTheme {
                val coroutineScope = rememberCoroutineScope()
                val pages = OnBoardingPage.getSecondGroup().toList()
                val pagerState = rememberPagerState(pageCount = { pages.size })
                // With three pages, currentPage 2 gives 2 == 3 - 1, so the end button quits
                // instead of advancing.
                val isPageLast = pagerState.currentPage == pages.size - 1
                // Starts true; quitting or skipping sets it false, which hides the next button
                // through useNextButton.
                var showQuit by remember { mutableStateOf(true) }
                OnBoardingScreen(
                    modifier = Modifier.fillMaxWidth(),
                    pagerState = pagerState,
                    pages = pages,
                    onEndClick = {
                        if (isPageLast) {
                            showQuit = false
                            viewModel.onEvent(OnBoardingResult.Quit)
                        } else {
                            coroutineScope.launch {
                                // Advances one page; it never runs on the last page because that
                                // case quits instead.
                                pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
                            }
                        }
                    },
                    onSkipClick = {
                        showQuit = false
                        viewModel.onEvent(OnBoardingResult.Ignore(it))
                    },
                    onSwipeTo = {
                        viewModel.onEvent(OnBoardingResult.GoTo(pages[it]))
                        selectedPage = it
                    },
                    useNextButton = showQuit,
                    pageContent = { page -> OnBoardingHeaderComponent(pages[page]) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and reports the page last selected in the pager.
        viewModel.onEvent(OnBoardingResult.GoTo(OnBoardingPage.getSecondGroup().toList()[selectedPage]))
    }

    /**
     * Defaults to 0, so a resume before any swipe reports the first page of the same list
     * onSwipeTo indexes.
     */
    private var selectedPage: Int = 0
}
