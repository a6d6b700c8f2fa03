package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.banner.CardUIModel
import app.icons.DesignIcons
import app.ui.spacer.VerticalSpacer
import app.ui.text.stringTextComponent
import app.theme2.AppTheme
import app.theme2.PrimaryThemedColors
import app.theme2.SurfaceThemedColors
import app.theme2.TripleThemedColors

/**
 * Draws a tappable card with a leading icon, a title and description, and either a switch or a
 * chevron at the end, depending on the model's subtype.
 */
@Composable
fun render(
    modifier: Modifier = Modifier,
    uiModel: CardUIModel,
    onClick: () -> Unit,
) {
    Card(
        modifier =
            modifier
                .clickable {
                    onClick()
                },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceThemedColors.light.toColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
        ) {
            // leftIcon goes through painterResource, so it must be a drawable resource id.
            Icon(
                painter = painterResource(uiModel.leftIcon),
                contentDescription = "Icône gauche",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = PrimaryThemedColors.dark.toColor(),
            )

            // weight(1F) gives the text all leftover width, which pushes the switch or chevron to
            // the row's end.
            Column(
                modifier = Modifier.weight(1F).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                stringTextComponent(
                    text = uiModel.title?.asString().orEmpty(),
                    color = AppTheme.textColors.primary,
                    style = AppTheme.typography.title,
                )
                VerticalSpacer(4.dp)
                stringTextComponent(
                    text = uiModel.description?.asString().orEmpty(),
                    color = AppTheme.textColors.secondary,
                    style = AppTheme.typography.body,
                )
            }
            // Tapping the switch and tapping the card both call the same onClick, and the switch's
            // new value is ignored. The caller must flip the state itself, based on
            // uiModel.checked.
            if (uiModel is CardUIModel.CardSwitchUIModel) {
                Switch(
                    checked = uiModel.isChecked,
                    onCheckedChange = {
                        onClick()
                    },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = uiModel.checkedThumbColor.toColor(),
                            checkedTrackColor = uiModel.checkedTrackColor.toColor(),
                            uncheckedThumbColor = uiModel.uncheckedThumbColor.toColor(),
                            uncheckedTrackColor = uiModel.uncheckedTrackColor.toColor(),
                        ),
                )
            } else {
                // Every model that is not a switch model gets this chevron.
                Icon(
                    imageVector = DesignIcons.chevronRight,
                    contentDescription = "Icône chevron droit",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = TripleThemedColors.Instance.second.toColor(),
                )
            }
        }
    }
}
