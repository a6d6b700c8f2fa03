/*
 * Centres a circular progress spinner horizontally across the full available width, tinted with
 * the app's loader colour resource.
 */
package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.R
import androidx.compose.material.CircularProgressIndicator

@Composable
fun LoaderComponent(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is added after the caller's modifier, so the spinner stays centred across the
    // whole row.
    Column (modifier.fillMaxWidth(), horizontalAlignment= Alignment.CenterHorizontally) {
        CircularProgressIndicator(
            color = colorResource(R.color.loader)
        )
    }
}
