package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.LoadingState
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent

/**
 * Button drawn from a LoadingState: while Loading it shows the looping Lottie animation in place of
 * the button, an Activation is a pill in its background colour with the text and left icon in its
 * primary colour, a Deactivation is the same pill disabled. A null state draws nothing.
 * onClickSide is called on a click of an Activation only.
 */
@Composable
fun AnimationButtonComponent(
    modifier: Modifier = Modifier,
    uiModel: LoadingState?,
    size: DpSize = DpSize.Unspecified,
    onClickSide: () -> Unit,
) {
    when (uiModel) {
        null -> Unit

        is LoadingState.Loading -> Box(
            modifier = modifier.size(size),
            contentAlignment = Alignment.Center,
        ) {
            // the animation loops until the state changes
            LottieImageComponent(
                rawRes = uiModel.lottieAnimationResId,
                iterations = Int.MAX_VALUE,
            )
        }

        is LoadingState.TextIconState.Activation -> AnimationButtonContent(
            modifier = modifier,
            state = uiModel,
            size = size,
            enabled = true,
            backgroundColor = uiModel.backgroundColor,
            contentColor = uiModel.primaryColor,
            onClick = onClickSide,
        )

        is LoadingState.TextIconState.Deactivation -> AnimationButtonContent(
            modifier = modifier,
            state = uiModel,
            size = size,
            enabled = false,
            backgroundColor = ThemedColor(GameColors.toneB2),
            contentColor = ThemedColor(GameColors.toneC),
            onClick = {},
        )
    }
}

@Composable
private fun AnimationButtonContent(
    modifier: Modifier,
    state: LoadingState.TextIconState,
    size: DpSize,
    enabled: Boolean,
    backgroundColor: ThemedColor,
    contentColor: ThemedColor,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier.size(size),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor.get(),
            contentColor = contentColor.get(),
            disabledBackgroundColor = backgroundColor.get(),
            disabledContentColor = contentColor.get(),
        ),
    ) {
        state.leftIconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(contentColor.get()),
            )
            // The gap is drawn only when both the icon and the text are present.
            if (state.text != null) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        state.text?.let { text ->
            stringTextComponent(
                text = text.asString(),
                color = contentColor.get(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
