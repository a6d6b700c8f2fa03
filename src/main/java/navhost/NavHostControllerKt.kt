/*
 * Builds NavHostControllers whose back stack survives activity or process recreation through
 * rememberSaveable. Every new or restored controller passes through configureNavController, so
 * each one starts with the same three navigators. The saver stores the controller's state through
 * NavBackStackSaver, and its restore step builds a fresh controller before applying the saved
 * Bundle to it. Callers can pass extra navigators, which are added after the controller is
 * remembered or restored.
 */
package navhost

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

/**
 * Collects the currentBackStackEntryFlow as a state.
 */
@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> =
    currentBackStackEntryFlow.collectAsState(initial = null)

/**
 * Creates and remembers a [NavHostController] that survives recreation,
 * and adds the given navigators to it.
 */
@Composable
fun rememberNavController(
    vararg navigators: Navigator<out NavDestination>
): NavHostController {
    // The context is read during composition because the saver and the factory both need it to
    // build controllers.
    val context = LocalContext.current

    // The navigators act as rememberSaveable inputs, so passing a different set discards the
    // remembered controller and builds a new one.
    val navController = rememberSaveable(
        *navigators,
        saver = navControllerSaver(context)
    ) {
        // This runs only when there is no saved state to restore and no remembered value with
        // matching inputs.
        createNavController(context)
    }

    // This runs on every recomposition, not just when the controller is created, and it also
    // applies to restored controllers.
    navigators.forEach { navController.navigatorProvider.addNavigator(it) }

    return navController
}

/**
 * Saves the [NavHostController]'s state and restores it during recreation.
 */
private fun navControllerSaver(
    context: Context
): Saver<NavHostController, *> = Saver(
    save = NavBackStackSaver,
    restore = { bundle ->
        val newNavController = createNavController(context)
        newNavController.restoreState(bundle)
        newNavController
    }
)

/**
 * Call [configureNavController].
 *
 * @see configureNavController
 */
fun createNavController(context: Context): NavHostController = configureNavController(context)

/**
 * Configure the [NavHostController]:
 *
 * Add navigators:
 *
 *      [NavHostController.navigatorProvider]
 */
private fun configureNavController(context: Context): NavHostController =
    NavHostController(context).apply {
        // DesignTokens receives this controller's own navigatorProvider, the same provider it is
        // being registered into.
        navigatorProvider.addNavigator(DesignTokens(navigatorProvider))
        navigatorProvider.addNavigator(CarouselMapper())
        navigatorProvider.addNavigator(LabelsLotoMapper())
    }
