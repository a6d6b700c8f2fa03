/*
 * titleHeader lays out a Scaffold whose top bar is one row, with the left action and an optional
 * fading title at the start and an optional purse showing subtitle at the end. The Scaffold's
 * inset padding and its containerColor background cover the whole screen, so content gets the
 * remaining space with the same color behind it. The top bar's measured height goes back to the
 * caller through onValueChange.
 */
@file:JvmName("TitleHeaderComponent")

package app.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.banner.LeftActionModel
import app.ui.text.stringTextComponent as DesignText
import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * contentSpacer sets the Surface elevation rather than any spacing. onValueChange gets the header
 * height in pixels: a Surface laid out 168 px tall yields onValueChange(168). It fires again
 * whenever the header is repositioned, and the default {} ignores it.
 */
@Composable
fun titleHeader(
    title: String?,
    subtitle: String?,
    leftActionModel: LeftActionModel,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    containerColor: Color = colorResource(R.color.header_background),
    contentSpacer: Dp = 8.dp,
    onValueChange: (Int) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Inset padding for the union of the status and navigation bars wraps the whole Scaffold, so
    // neither the header nor content draws under the system bars.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.statusBars.union(WindowInsets.navigationBars)
        ),
        topBar = {
            Surface(
                // Reports the measured header height to the caller
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    onValueChange(coordinates.size.height)
                },
                elevation = contentSpacer
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    renderHeaderSpacer()
                    // The row paints containerColor itself, matching the Scaffold background
                    // below, so header and body share one color. The end padding keeps the purse 8
                    // dp off the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(containerColor)
                            .padding(end = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Nesting the icon, gap and title in one Row makes SpaceBetween treat them
                        // as a single start item, so the purse alone is pushed to the end.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            renderLeftAction(
                                modifier = Modifier,
                                leftActionModel = leftActionModel,
                                onClick = onBackClick
                            )
                            Spacer(
                                modifier = Modifier.width(8.dp)
                            )
                            AnimatedVisibility(
                                visible = title != null,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // This check gives DesignText a non-null String. It also covers
                                // the exit fade, when the content lambda can still run after title
                                // has become null. The title uses leftActionColor, so it matches
                                // the icon.
                                if (title != null) {
                                    DesignText(
                                        text = title,
                                        color = leftActionModel.leftActionColor,
                                        fontSize = 18.sp
                                    )
                                }
                            }
                        }
                        // Without a subtitle the purse is not composed at all and has no
                        // animation, so it appears or vanishes at once.
                        if (subtitle != null) {
                            // ThemedColor picks the background between toneI2 and toneQ0. The text
                            // uses the Material secondary color, and a tap calls onPurseClick.
                            renderPurse(
                                backgroundColor = ThemedColor(
                                    GameColors.toneI2,
                                    GameColors.toneQ0
                                ).get(),
                                textColor = MaterialTheme.colors.secondary,
                                value = subtitle,
                                onClick = onPurseClick
                            )
                        }
                    }
                }
            }
        },
        backgroundColor = containerColor,
        content = content
    )
}
