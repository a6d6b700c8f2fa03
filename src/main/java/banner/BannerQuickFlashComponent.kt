/*
 * Shows a quick-flash banner by passing the modifier, model and click callback straight to the
 * shared template component, with no logic of its own.
 */
package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.BannerQuickFlashUIModel
import app.ui.component.QuickFlashTemplateComponent as showQuickFlashTemplate

@Composable
fun showBannerQuickFlash(
    modifier: Modifier = Modifier,
    uiModel: BannerQuickFlashUIModel,
    onClick: () -> Unit,
) {
    showQuickFlashTemplate(
        modifier = modifier,
        uiModel = uiModel,
        onFlashClick = onClick,
    )
}
