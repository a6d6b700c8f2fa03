/*
 * Renders the privacy exemption screen as a padded column: fixed texts from string resources
 * first, then one section per item that the view model returns, with each toggle sent back to the
 * view model as a ValidationState.Check event. The composable keeps no state of its own. It calls
 * getPrivacyItems during composition, so every recomposition shows whatever list that call
 * returns.
 */
package app.privacy.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.privacy.R
import app.privacy.viewmodel.PrivacyExemptionViewModel
import consent2.ValidationState

/**
 * Shows a title and a description, then one PrivacySectionTypeComponent per privacy item. Row taps do
 * nothing; only a check change reaches the view model.
 */
@Composable
internal fun PrivacyExemptionComponent(privacyExemptionViewModel: PrivacyExemptionViewModel) {
    // One context serves both the resource string lookups and the getPrivacyItems call.
    val context = LocalContext.current
    Column(modifier = Modifier
        .background(colorResource(id = R.color.privacy_background))
        .padding(16.dp)) {
        PrivacyTitle(title = context.getString(R.string.privacy_title))
        Spacer(Modifier.height(8.dp))
        PrivacyDescription(description = context.getString(R.string.privacy_description))
        Spacer(Modifier.height(32.dp))

        // An empty item list leaves only the title, the description and the two spacers on screen.
        privacyExemptionViewModel.getPrivacyItems(context).forEach {
            // Inside onCheckedChanged, `it` is the pair handed over by the section component, not
            // the outer item. Its first and second values become the two arguments of
            // ValidationState.Check.
            PrivacySectionTypeComponent(
                titleSection = it.title,
                content = it.content,
                type = it.type,
                checked = it.enabled,
                onCheckedChanged = {
                    privacyExemptionViewModel.onEvent(
                        ValidationState.Check(
                            it.first,
                            it.second
                        )
                    )
                },
                onLinkClicked = {})
        }
    }
}
