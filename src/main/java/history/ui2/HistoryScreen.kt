/*
 * Builds two scrollable layouts of the same disconnected-state content: a welcome title and
 * subtitle, three onboarding components, and register and login buttons. Both send button clicks
 * to the view model as HistoryEvent.Register or HistoryEvent.Login. Neither keeps state of its own
 * beyond a remembered scroll position. The phone layout stacks everything in one column and picks
 * its spacing from the window width. The tablet layout places the onboarding items side by side in
 * a row and uses fixed spacing.
 */
package history.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bets.history.viewmodel.HistoryViewModel
import history.event.HistoryEvent
import history.ui.HistoryOnboardingFirstComponent
import history.ui.HistoryOnboardingSecondComponent
import history.ui.HistoryOnboardingThirdComponent
import history.ui.HistoryPrimaryButtonComponent
import history.ui.HistorySecondaryButtonComponent
import history.ui.HistoryWelcomeSubtitleComponent
import history.ui.HistoryWelcomeTitleComponent
import app.banner.WindowSize

@Composable
fun HistoryDisconnectedScreen(
    viewModel: HistoryViewModel,
    windowSize: WindowSize,
) {
    // This one 16 dp value sets the horizontal padding, the gap above the title and the gap
    // between the two buttons.
    val space1 = 16.dp
    // Narrow screens get tighter spacing
    val topSpace = if (windowSize.widthDpSize.value <= 360f) 24.dp else 32.dp
    // This uses the same threshold as topSpace, and a width of exactly 360 dp counts as narrow. At
    // 360 dp the gaps are 24 dp between onboarding items and 32 dp around them, while at 400 dp
    // they are 32 and 40.
    val bottomSpace = if (windowSize.widthDpSize.value <= 360f) 32.dp else 40.dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = space1, vertical = 0.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(space1))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HistoryWelcomeTitleComponent()
            Spacer(Modifier.height(8.dp))
            HistoryWelcomeSubtitleComponent()
        }
        Spacer(Modifier.height(bottomSpace))

        HistoryOnboardingFirstComponent()
        Spacer(Modifier.height(topSpace))
        HistoryOnboardingSecondComponent()
        Spacer(Modifier.height(topSpace))
        HistoryOnboardingThirdComponent()

        Spacer(Modifier.height(bottomSpace))

        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Register and login clicks are passed straight to the view model as events, and this
            // composable keeps nothing from them.
            HistoryPrimaryButtonComponent(
                onRegisterClicked = {
                    viewModel.onEvent(HistoryEvent.Register)
                },
            )
            Spacer(Modifier.height(space1))
            HistorySecondaryButtonComponent(
                onLoginClicked = {
                    viewModel.onEvent(HistoryEvent.Login)
                },
            )
        }

        // This fixed 32 dp bottom margin does not change with the width-based spacing above.
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * The tablet variant takes no WindowSize, so its spacing is fixed: 40 dp side padding, 76 dp
 * between the title block, the onboarding row and the button row, and 40 dp between onboarding
 * items.
 */
@Composable
fun HistoryDisconnectedTabletScreen(
    viewModel: HistoryViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp, vertical = 0.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HistoryWelcomeTitleComponent()
            Spacer(Modifier.height(8.dp))
            HistoryWelcomeSubtitleComponent()
        }

        Spacer(Modifier.height(76.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each of the three boxes has weight 1f, so the row width left after the two 40 dp
            // spacers is split into equal thirds. For a 1000 dp row, each box gets (1000 - 80) / 3
            // ≈ 306.7 dp.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                HistoryOnboardingFirstComponent()
            }
            Spacer(Modifier.width(40.dp))
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                HistoryOnboardingSecondComponent()
            }
            Spacer(Modifier.width(40.dp))
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                HistoryOnboardingThirdComponent()
            }
        }

        Spacer(Modifier.height(76.dp))

        // Here the buttons sit side by side and centred with 16 dp between them, rather than
        // stacked as in the phone layout.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            HistoryPrimaryButtonComponent(
                onRegisterClicked = {
                    viewModel.onEvent(HistoryEvent.Register)
                },
            )
            Spacer(Modifier.width(16.dp))
            HistorySecondaryButtonComponent(
                onLoginClicked = {
                    viewModel.onEvent(HistoryEvent.Login)
                },
            )
        }
        Spacer(Modifier.weight(1f))
        // This 48 dp bottom margin is larger than the phone layout's 32 dp.
        Spacer(Modifier.height(48.dp))
    }
}
