/*
 * Builds the betting screen: a logo header showing the view model's purse amount, wrapped around a
 * navigation host whose only registered destination, also its start, is the preparation step. The
 * current back-stack route becomes a BetStep, which picks the header's left icon tokens and the
 * back action. Tapping the purse opens the account activity.
 */
package app.bet.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.account.nav.AccountNavigator
import app.ext2.closeActivity
import app.header.gameLogoHeader
import app.theme2.GameTheme
import app.ui.screen.BetStep
import app.ui.screen.BetStepMapper
import app.ui.screen.PreparationScreen
import bet.BetViewModel

@Composable
fun BetScreen(
    viewModel: BetViewModel,
    gameTheme: GameTheme,
    navController: NavHostController = rememberNavController()
) {
    val numOfMoneyStr: String = viewModel.userPurseAmount.collectAsStateWithLifecycle().value
    val currentEntry by navController.currentBackStackEntryAsState()
    // The current route decides which step the header shows
    val currentStep = BetStep.valueOf(currentEntry?.destination?.route ?: "PREPARATION")
    // The cast fails with ClassCastException when the local context is not an Activity.
    val activity = LocalContext.current as Activity
    // These are read once without keys, so a later change to gameTheme does not update the colors
    // or the logo.
    val colors = remember { gameTheme.colors }
    val logoRes = remember { gameTheme.logo }

    val tokens = BetStepMapper.map(currentStep)
    // Preparation and confirm close the activity, while recap goes back by navigating to the
    // preparation route.
    val onBack: () -> Unit = {
        when (currentStep) {
            BetStep.PREPARATION -> activity.closeActivity()
            BetStep.RECAP -> navController.navigate("PREPARATION")
            BetStep.CONFIRM -> activity.closeActivity()
        }
    }
    val onAccount: () -> Unit = { activity.startActivity(AccountNavigator.accountIntent(activity).toIntent()) }

    gameLogoHeader(
        leftActionIcon = tokens,
        gameColors = colors,
        gameLogoResId = logoRes,
        purseText = numOfMoneyStr,
        onBackClick = onBack,
        onPurseClick = onAccount
    ) { _ ->
        NavHost(
            navController = navController,
            startDestination = BetStep.PREPARATION.name
        ) {
            composable(BetStep.PREPARATION.name) { PreparationScreen(viewModel) }
        }
    }
}
