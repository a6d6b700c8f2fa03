/*
 * Renders a header area from a Status2 model, plus a separate gradient card strip.
 * DrawHeaderComponent is the public entry point: a Detail model becomes a centred message with an
 * optional button, and every other model is cast to Progress and shown as text beside an animated
 * circular indicator. For progress, a local target value is recomputed in a LaunchedEffect
 * whenever the model changes, and animateFloatAsState eases the ring toward it.
 * DrawHeaderCardComponent stands alone and draws the theme's logo, an optional icon and an
 * optional moniker over the theme's horizontal gradient.
 */
package bet.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent
import app.ui.component.ButtonComponent
import app.ui.component.AutoResizedTextComponent as AutoResizedText
import bet.ui.model.Status2
import design.R
import app.theme2.GameTheme
import app.theme2.GameColors

/**
 * Lays out the model's info text and, only when the model carries a button, a button to its right
 * that calls the caller's onClick.
 */
@Composable
private fun DrawDetailHeaderComponent(
    modifier: Modifier = Modifier,
    uiModel: Status2.Detail,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            modifier.padding(
                start = 32.dp,
                top = 16.dp,
                end = 32.dp,
                bottom = 32.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives the text all width the button does not take. Centred alignment
        // applies only when there is no button; otherwise null leaves the alignment to
        // stringTextComponent's own handling.
        stringTextComponent(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .width(IntrinsicSize.Max)
                    .weight(1f),
            text = uiModel.info.asString(),
            color = colorResource(R.color.header_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = if (uiModel.button == null) TextAlign.Center else null,
        )
        // This null check lets the button's text be read below without a safe call.
        if (uiModel.button != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // Horizontal content padding is zero, so the button's width follows its text. onClick
            // is passed through unchanged, so any click behaviour comes from DrawHeaderComponent's
            // caller.
            ButtonComponent(
                text = uiModel.button.text.asString(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 0.dp),
                backgroundColor = MaterialTheme.colorScheme.onPrimary,
                contentColor = GameColors.Instance.toneC,
                onClick = onClick,
            )
        }
    }
}

/**
 * icon is a drawable resource id passed to painterResource. When icon or moniker is null, that
 * element is left out and SpaceAround spreads the remaining children.
 */
@Composable
fun DrawHeaderCardComponent(
    theme: GameTheme,
    moniker: String? = null,
    icon: Int? = null,
) {
    // IntrinsicSize.Max sizes the row to its tallest child. The gradient is applied before
    // fillMaxWidth and padding, so it covers the full width and the 8dp inset as well.
    Row(
        modifier =
            Modifier
                .height(IntrinsicSize.Max)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            theme.colors.gradientStartColor.asColor(),
                            theme.colors.gradientEndColor.asColor(),
                        ),
                    ),
                ).fillMaxWidth()
                .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo and the optional icon are both capped at 24dp high and scaled with Fit, so wide
        // artwork keeps its aspect ratio.
        Image(
            painter = painterResource(theme.logo),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            contentScale = ContentScale.Fit,
        )
        icon?.let { resource ->
            Image(
                painter = painterResource(resource),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The moniker is right-aligned and wraps to at most two lines.
        moniker?.let {
            stringTextComponent(
                text = it,
                color = GameColors.Instance.toneC,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun DrawHeaderComponent(
    modifier: Modifier = Modifier,
    uiModel: Status2,
    onClick: () -> Unit,
) {
    // Only Detail is checked by type. Every other Status2 value goes to the progress header
    // through a cast to Status2.Progress.
    when (uiModel) {
        is Status2.Detail -> {
            DrawDetailHeaderComponent(
                modifier,
                uiModel,
                onClick,
            )
        }

        else -> {
            DrawSubscriptionHeaderComponent(
                modifier,
                uiModel as Status2.Progress,
            )
        }
    }
}

/**
 * Shows the model's info text beside an 88dp circle. The circle holds a ring animated toward the
 * completed share, with text on top chosen by the Progress subtype.
 */
@Composable
private fun DrawSubscriptionHeaderComponent(
    modifier: Modifier = Modifier,
    uiModel: Status2.Progress,
) {
    // Starts at 0 and is kept across recompositions, so on first display the ring animates up from
    // empty to the first computed value.
    var previewProgress by remember { mutableStateOf(0f) }
    // Each new value of previewProgress starts an animation from wherever the ring currently is,
    // using the standard progress-indicator spec.
    val animatedProgress by animateFloatAsState(
        targetValue = previewProgress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    // Share of the subscription already done; a model that is not in progress shows a full circle
    LaunchedEffect(uiModel) {
        // The effect is keyed on uiModel, so it runs again only when a model that is not equal to
        // the previous one arrives.
        previewProgress = if (uiModel is Status2.Progress.InProgress) {
            // Float division keeps the fraction; integer division would drop it. For example,
            // terminated 3 of total 12 gives 0.25. A total of 0 yields NaN or Infinity rather than
            // throwing.
            uiModel.terminated.toFloat() / uiModel.total
        } else {
            1f
        }
    }
    Row(
        modifier =
            modifier.padding(
                start = 32.dp,
                top = 16.dp,
                end = 32.dp,
                bottom = 48.dp,
            ),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This text shares the row's remaining width with the fixed 88dp circle and resizes itself
        // to fit.
        AutoResizedText(
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
            text = AnnotatedString(uiModel.info.asString()),
            style =
                TextStyle(
                    color = colorResource(R.color.header_text),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The Box stacks its children. The indicator fills all 88dp, and the text drawn after it
        // sits centred on top of the ring.
        Box(
            modifier = Modifier.size(88.dp),
            contentAlignment = Alignment.Center,
        ) {
            // RoundedCornerShape(50) uses 50 percent corners, so the background fill behind the
            // 4dp ring is a full circle.
            CircularProgressIndicator(
                progress = animatedProgress,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(uiModel.progressBackgroundColor.asColor(), RoundedCornerShape(50)),
                color = uiModel.progressColor.asColor(),
                strokeWidth = 4.dp,
            )

            // What appears inside the circle depends on the subtype: InProgress shows the count
            // and the mention, Terminated shows only the mention, and any other Progress subtype
            // leaves the ring empty.
            when (uiModel) {
                is Status2.Progress.InProgress -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The completed count is set at 22sp against 18sp for the total, so it
                            // stands out as the main number.
                            stringTextComponent(
                                text = "${uiModel.terminated}",
                                color = colorResource(R.color.header_text),
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // Draws the separator text followed by the total, so with terminated 3
                            // and total 12 the row reads 3, then that text, then 12.
                            stringTextComponent(
                                text = buildString {
                                    append(uiModel.separator.asString())
                                    append(uiModel.total)
                                },
                                color = colorResource(R.color.header_text),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // The mention text sits centred under the count row, inside the same
                        // circle.
                        stringTextComponent(
                            text = uiModel.mention.asString(),
                            color = colorResource(R.color.header_text),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                is Status2.Progress.Terminated -> {
                    stringTextComponent(
                        text = uiModel.mention.asString(),
                        color = colorResource(R.color.header_text),
                        fontSize = 12.sp,
                    )
                }

                else -> {}
            }
        }
    }
}
