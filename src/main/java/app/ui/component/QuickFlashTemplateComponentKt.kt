/*
 * Draws a clickable quick-flash banner card. The public entry unpacks a BannerQuickFlashUIModel
 * into the private layout function. That function paints a horizontal two-color gradient with a
 * decoration image in the top-right. Over it sits a centered column: a logo, or the title text if
 * the logo fails; an optional subtitle; a divider; and a row with an optional stake chip and a
 * button. An optional countdown timer is laid over the top-right. The card and the button both
 * call the same click callback.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.BannerQuickFlashUIModel
import app.countdown.CountdownTimerUIModel
import app.banner.TextUIModel
import app.design.R
import app.banner.StakeUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.countdown.CountdownTimerComponent
import component.chip.CapsStakeComponent
import app.ui.text.TextComponent
import coil3.compose.AsyncImage

@Composable
fun QuickFlashTemplateComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerQuickFlashUIModel,
    onFlashClick: () -> Unit,
) {
    // gameName is shown only when the logo cannot load, and primaryColor tints the button alone.
    BasicQuickFlashTemplateComponent(
        modifier = modifier,
        colors = uiModel.gradientBackground,
        logoUrl = uiModel.logoUrl,
        title = uiModel.gameName,
        subtitle = uiModel.jackpotTextUIModel,
        stake = uiModel.stake,
        buttonColor = uiModel.primaryColor,
        countdownUIModel = uiModel.countdownUIModel,
        onClick = onFlashClick
    )
}


/**
 * Each nullable parameter controls one element, and a null value leaves that element out; colors
 * gives the gradient's left color first and its right color second.
 */
@Composable
private fun BasicQuickFlashTemplateComponent(
    modifier: Modifier = Modifier,
    colors: Pair<ThemedColor, ThemedColor>,
    logoUrl: String,
    title: TextUIModel,
    subtitle: TextUIModel?,
    stake: StakeUIModel?,
    buttonColor: ThemedColor,
    countdownUIModel: CountdownTimerUIModel?,
    onClick: () -> Unit,
) {
    // A tap anywhere on the card outside the button calls onClick, and the button below calls the
    // same function.
    androidx.compose.material3.Card(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(16.dp)
    ) {
        val gradient = Brush.horizontalGradient(
            listOf(
                colors.first.get(),
                colors.second.get()
            )
        )
        // Box draws its children in order, so the decoration lies beneath the column and the
        // countdown is drawn last, on top of both.
        Box(
            modifier = Modifier.background(gradient)
        ) {
            // The offset moves the image 56dp right and 10dp up from the top-end corner, so part
            // of it extends past the box edge.
            Image(
                painter = painterResource(R.drawable.quick_flash_decoration),
                contentDescription = "",
                modifier = Modifier
                    .offset(56.dp, (-10).dp)
                    .height(148.dp)
                    .align(Alignment.TopEnd)
            )
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Falls back to the title text once the logo fails to load
                var showLogo by rememberSaveable { mutableStateOf(true) }
                // rememberSaveable has no key here, so after a load error the title stays in place
                // across recreation, even if a different logoUrl arrives later.
                if (showLogo) {
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = null,
                        modifier = Modifier.height(32.dp),
                        onError = { showLogo = false }
                    )
                } else {
                    TextComponent(
                        text = title.asString(),
                        color = GameColors.toneC,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Without a subtitle, the 8dp and 16dp spacers still remain, so the logo and the
                // divider sit 24dp apart.
                subtitle?.let {
                    TextComponent(
                        text = it.asAnnotatedString(),
                        color = GameColors.toneC,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(16.dp))
                // The divider uses toneC, the same color as the title and subtitle text.
                dividerMaxWidthComponent(style = ThemedColor(GameColors.toneC, null))
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    stake?.let {
                        CapsStakeComponent(
                            backgroundColor = it.backgroundColor.get(),
                            textColor = it.textColor.get(),
                            value = it.text.asString()
                        )
                    }
                    // This weighted spacer takes all leftover width, so the button stays at the
                    // right edge whether or not a stake chip is present.
                    Spacer(Modifier.weight(1f))
                    // The button has a fixed 140 by 34dp size, and its label comes from a string
                    // resource rather than the model.
                    ButtonComponent(
                        modifier = Modifier.size(DpSize(140.dp, 34.dp)),
                        text = TextUIModel.Res(R.string.quick_flash_button_label).asString(),
                        leadingIcon = ImageVector.vectorResource(R.drawable.quick_flash_button_icon),
                        contentColor = ThemedColor(GameColors.buttonContent, null).get(),
                        backgroundColor = buttonColor.get(),
                        cornerRadius = 12,
                        onClick = onClick
                    )
                }
            }
            // The timer sits 8dp in from the top-end corner, over the decoration image.
            countdownUIModel?.let {
                CountdownTimerComponent(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopEnd),
                    uiModel = it
                )
            }
        }
    }
}
