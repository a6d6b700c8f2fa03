/*
 * Shows a short snackbar once, built from the error model's string resources, and reports how it
 * ended through the two callbacks. The host state is remembered across recompositions, and one
 * effect keyed on Unit suspends in showSnackbar until the snackbar closes, then dispatches the
 * result.
 */
package snackbar

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ErrorUIModel

@Composable
fun SnackbarErrorComponent(
    modifier: Modifier = Modifier,
    errorModel: ErrorUIModel,
    onClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    val title = stringResource(errorModel.title)
    // When buttonDescription is null, actionLabel is null and the snackbar shows no action button.
    val actionName = errorModel.buttonDescription?.let { stringResource(it) }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(key1 = Unit) {
        val result = snackbarHostState.showSnackbar(
            message = title,
            actionLabel = actionName,
            duration = SnackbarDuration.Short
        )
        when (result) {
            SnackbarResult.Dismissed -> onDismissed()
            SnackbarResult.ActionPerformed -> onClicked()
        }
    }
    SnackbarHost(modifier = modifier, hostState = snackbarHostState)
}
