/*
 * Renders a rounded banner card with a fixed illustration, a centered title and description from
 * the model, and a button that calls onClick. The background and content colors come from
 * GameColors, while the button background uses the Material primary color.
 */
package bet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonComponent
import design.R
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import theme.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.pack.model.MissionNatureUIModel

@Composable
public fun MissionNatureBannerComponent(
    modifier: Modifier = Modifier,
    model: MissionNatureUIModel,
    onClick: () -> Unit
) {
    // Modifier.then(modifier) lets callers size or place the card, while this component fixes its
    // shape and background color.
    Surface(
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier.then(modifier),
        color = GameColors.bannerBackground
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With Image's default Fit scaling, the picture is fitted into a full-width box 72 dp
            // tall, so it is never taller than 72 dp.
            Image(
                painterResource(R.drawable.img_mission_nature),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
            )
            // Spacers of 16, 8 and 16 dp separate the image, title, description and button.
            VerticalSpacer(16.dp)
            // TextComponent gets the banner content color wrapped in ThemedColor, while the button
            // below takes the same GameColors value unwrapped.
            TextComponent(
                text = model.label,
                color = ThemedColor(GameColors.bannerContent),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            VerticalSpacer(8.dp)
            TextComponent(
                text = model.description,
                color = ThemedColor(GameColors.bannerContent),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            VerticalSpacer(16.dp)
            // The fixed 160 dp width keeps the button the same size whatever the label length.
            ButtonComponent(
                modifier = Modifier.width(160.dp),
                text = model.buttonLabel.asString(),
                elevation = null,
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = GameColors.bannerContent,
                onClick = onClick
            )
        }
    }
}
