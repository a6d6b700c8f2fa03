/*
 * Draws the catalog variant of the post-registration banner: a full-width title above a clickable
 * banner image, start-aligned in one column. The caller supplies one click handler that both the
 * image and its button invoke. The text color defaults to the toneC game color unless the caller
 * passes another.
 */
package postregistration.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.BannerDrawableImage
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import postregistration.ui.R

/**
 * textColor applies only to the title; the image always comes from the same drawable resource.
 */
@Composable
internal fun PostRegistrationBannerCatalogContentComponent(
    onDefaultCardClick: () -> Unit,
    textColor: ThemedColor = ThemedColor(GameColors.toneC)
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        TextComponent(
            modifier = Modifier.fillMaxWidth(),
            text = TextUIModel.Res.FormattedRes(
                id = R.string.b_POSTREGISTRATION_TITLE1
            ),
            color = textColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.title,
        )
        // An 8dp gap separates the title from the banner image.
        VerticalSpacer(8.dp)
        // The card and its button share one handler, so both act the same.
        BannerDrawableImage(
            modifier = Modifier.fillMaxWidth(),
            drawableRes = R.drawable.a_homepage_lx,
            onBannerClick = onDefaultCardClick,
            onButtonClick = onDefaultCardClick,
        )
    }
}
