/*
 * Renders a subscription picker: a title row with a help icon, the model's period label, a short
 * divider bar, then one pill button per entry in model.items. The only local state is the help
 * icon's last accepted click time. Selection is not held here but read from model.selectedIndex,
 * so the caller must update the model after onSubscriptionSelected fires for the highlight to
 * move. Each pill's click turns the pill's resolved text into an integer and passes it up.
 */
package evsator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet.grid4.BetSubscriptionUIModel
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.GradientSet
import app.theme2.GameColors
import app.theme2.TriStateThemedColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import bet.BetDrawableIds
import bet.BetResIds

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BetSubscriptionComponent(
    modifier: Modifier = Modifier,
    model: BetSubscriptionUIModel,
    onHelpClicked: () -> Unit,
    onSubscriptionSelected: (Int) -> Unit,
) {
    // The context is read here because pill text is resolved inside click callbacks, which run
    // outside composition where LocalContext cannot be read.
    val context = LocalContext.current
    // Spacing of 8 dp separates the title row, period label, divider and pill area.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The title and the help icon share one row, centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextComponent(
                text = stringResource(BetResIds.subscriptionTitle),
                color = GradientSet.gradientQuaternary.get(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The click handling is wrapped in composed so each use gets its own remembered
            // lastClickTime.
            Icon(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(horizontal = 16.dp)
                    .composed {
                        // Ignore les clics répétés à moins de 400 ms d'intervalle
                        var lastClickTime by remember { mutableStateOf(0L) }
                        clickable {
                            val currentTimeMillis = System.currentTimeMillis()
                            // Only accepted clicks update lastClickTime, so with clicks at 1000
                            // and 1300 ms the second is dropped (300 < 400) and one at 1450 ms
                            // passes (450 since 1000); the initial 0 lets the first click through.
                            if (currentTimeMillis - lastClickTime < 400L) return@clickable
                            lastClickTime = currentTimeMillis
                            onHelpClicked.invoke()
                        }
                    },
                painter = painterResource(BetDrawableIds.helpIcon),
                contentDescription = "Aide",
                tint = ThemedColor(GameColors.iconLight, GameColors.iconDark).get(),
            )
        }

        // The period label is painted with a gradient brush rather than a solid colour.
        TextComponent(
            text = model.periodLabel,
            fontSize = 14.sp,
            brush = GradientSet.gradientAccent,
            fontWeight = FontWeight.Medium,
        )

        // A fixed 40 by 2 dp bar, not a full-width divider.
        Divider(
            color = TriStateThemedColors.divider.get(),
            modifier = Modifier
                .width(40.dp)
                .height(2.dp),
        )

        // Pills wrap onto new lines when they do not fit; only the gap between lines is set, so
        // pills on one line sit with no gap between them.
        FlowRow(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A pill is highlighted only when its position equals selectedIndex, so a negative or
            // out-of-range index highlights none. On click the text is parsed as an integer: "3"
            // sends 3, while text that is not a number, such as "abc", sends 1.
            model.items.forEachIndexed { index, item ->
                SubscriptionItem(
                    primaryColor = model.colorPrimary,
                    accentColor = model.colorAccent,
                    text = item,
                    selected = index == model.selectedIndex,
                    onClick = { onSubscriptionSelected.invoke(item.resolveString(context).toIntOrNull() ?: 1) },
                )
            }
        }

    }
}

/**
 * Draws one pill whose two colours swap with selection.
 */
@Composable
private fun SubscriptionItem(
    modifier: Modifier = Modifier,
    primaryColor: ThemedColor,
    accentColor: ThemedColor,
    text: TextUIModel,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // Définition du fond et du contenu selon la sélection
    val backgroundColor = if (selected) accentColor.get() else primaryColor.get()
    // Unselected pills use the primary colour as background and the accent for content; selected
    // pills use the reverse.
    val contentColor = if (selected) primaryColor.get() else accentColor.get()

    // With a 32 dp height, the 24 dp corner radius is more than half the height, so the ends are
    // fully round.
    OutlinedButton(
        modifier = modifier
            // Annule la taille minimale imposée par défaut aux boutons
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .height(32.dp),
        onClick = onClick,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // The label uses the theme's label style for every pill.
        TextComponent(
            text = text,
            style = AppTheme.typography.label,
        )
    }
}
