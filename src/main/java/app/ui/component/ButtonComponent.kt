/*
 * Builds the app's reusable Compose buttons on top of Material Button, OutlinedButton and a
 * clickable Box. The first ButtonComponent and OutlinedButtonComponent both fill their button with
 * the private ButtonContent, which lays out an optional leading icon, the label and an optional
 * trailing icon. The second ButtonComponent overload gives a fixed 280 by 40 dp pill, and
 * blueButton, button and transparentButton only preset its colors and elevation. The two overloads
 * differ by parameter names, so a call that passes containerColor and onButtonClick resolves to
 * the second one.
 */
package app.ui.component

import androidx.annotation.RawRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.R
import androidx.compose.material.MaterialTheme
import app.ui.text.stringTextComponent
import androidx.compose.foundation.layout.height
import app.theme2.GameColors

/**
 * Label button with optional icons. textHeight is not a height: it reaches ButtonContent as
 * spacing and pads the label on every side, so the default 4.dp adds 8 dp in total both across and
 * down.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    textHeight: Dp = 4.dp,
    contentColor: Color,
    backgroundColor: Color,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    enabled: Boolean = true,
    cornerRadius: Int = 50,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    onClick: () -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    minimumInteractiveComponentEnforcement: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // The provider only wraps this Button. Passing false lets the button be smaller than
    // Material's minimum touch target, and other composables keep the outer setting.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides minimumInteractiveComponentEnforcement) {
        Button(
            modifier = modifier,
            contentPadding = contentPadding,
            onClick = { onClick() },
            enabled = enabled,
            elevation = elevation,
            // corner radius is given in percent of the shape size
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
            ),
        ) {
            // Button's content is a horizontal row, so the icons and label that ButtonContent
            // emits sit side by side in the order it emits them.
            ButtonContent(
                text = text,
                spacing = textHeight,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                maxLines = maxLines,
            )
        }
    }
}


/**
 * Shows a looping Lottie animation instead of a label. Only backgroundColor is passed to
 * buttonColors, so the animation's color comes from iconColor, not from the button's content
 * color. When onLongClick is given, a long press on the animation calls it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun LottieButtonComponent(
    modifier: Modifier = Modifier,
    @RawRes lottieResId: Int,
    iconColor: Color,
    backgroundColor: Color,
    enabled: Boolean = true,
    cornerRadius: Int = 50,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    minimumInteractiveComponentEnforcement: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Uses the same scoped touch-target setting as the label button above.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides minimumInteractiveComponentEnforcement) {
        Button(
            modifier = modifier,
            contentPadding = contentPadding,
            onClick = { onClick() },
            enabled = enabled,
            elevation = elevation,
            // corner radius is given in percent of the shape size
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
            ),
        ) {

            // the animation loops forever
            LottieImageComponent(
                modifier = Modifier.width(24.dp).wrapContentSize().let {
                    // The extra click handling covers only the 24 dp animation. A press there is
                    // handled by combinedClickable, which still calls the same onClick on a tap.
                    // Presses elsewhere on the button go through the Button's own onClick.
                    if (onLongClick != null) it.combinedClickable(onClick = onClick, onLongClick = onLongClick) else it
                },
                rawRes = lottieResId,
                iterations = Int.MAX_VALUE,
                color = iconColor,
            )

        }
    }
}


/**
 * Pill-shaped outlined button with a 2 dp border. It has no enabled parameter and is always
 * clickable. Its label gets no extra padding, no trailing icon and no line limit.
 */
@Composable
fun OutlinedButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color,
    borderColor: Color,
    backgroundColor: Color = Color.Transparent,
    leadingIcon: ImageVector? = null,
    onClick: () -> Unit
) {

    OutlinedButton(
        modifier = modifier,
        onClick = { onClick() },
        shape = RoundedCornerShape(50),
        border = BorderStroke(2.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        )
    ) {

        ButtonContent(text = text, leadingIcon = leadingIcon)
    }
}




/**
 * Text-only button built from a Box instead of a Material button, so it has no elevation, no
 * background fill and no minimum size.
 */
@Composable
fun TextButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    textSize: TextUnit = 14.sp,
    fontStyle: FontStyle? = null,
    style: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit,
) {
    // The ripple color is read from a color resource, so it follows that resource rather than
    // textColor.
    val indication = ripple(color = colorResource(R.color.ripple))
    // remember keeps one interaction source across recompositions, so a ripple that is running is
    // not reset when the button recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before clickable, so both the ripple and the touch area are cut to the pill
    // shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick,
            ),
    ) {

        // The padding is inside the clickable Box, so it enlarges the tappable area around the
        // text. The default is 8 dp on each side.
        stringTextComponent(
            modifier = Modifier.align(Alignment.Center).padding(contentPadding),
            text = text,
            color = textColor,
            fontSize = textSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            textAlign = textAlign,
            style = style,
        )


    }
}


/**
 * Emits its items without its own layout, so it relies on the caller's row. Each icon uses the
 * label text as its content description, so screen readers read the label again for each icon.
 */
@Composable
private fun ButtonContent(
    text: String,
    spacing: Dp = 0.dp,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The spacer is added only when there is a leading icon. That keeps a label-only button from
    // getting a gap on its left.
    if (leadingIcon != null) {
        Icon(
            imageVector = leadingIcon,
            contentDescription = text,
            modifier = Modifier.size(ButtonDefaults.IconSize)
        )
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    }

    // The font family is built from a raw font resource and combined with the theme's button
    // typography. Ellipsis only has an effect when the caller lowers maxLines. For example, with
    // maxLines = 1, a label too long for the button shows as one line ending in "…".
    stringTextComponent(
        modifier = Modifier.padding(spacing),
        text = text,
        fontFamily = Font(R.font.button_text).toFontFamily(),
        style = MaterialTheme.typography.button,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )

    if (trailingIcon != null) {
        Icon(
            imageVector = trailingIcon,
            contentDescription = text,
            modifier = Modifier.size(ButtonDefaults.IconSize)
        )
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    }
}

/**
 * Fixed-size pill button. The width and height come after the caller's modifier, so a size the
 * caller already set constrains them first. Otherwise the button is 280 by 40 dp. When elevation
 * is null, the button is drawn flat.
 */
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    elevation: ButtonElevation? = null,
    enabled: Boolean = true,
    onButtonClick: () -> Unit
) {
    // The colors are passed by position, as background then content color.
    Button(
        onClick = { onButtonClick() },
        modifier = modifier
            .width(280.dp, )
            .height(40.dp),
        enabled = enabled,
        elevation = elevation,
        // Fully rounded ends (50 percent corner radius)
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor,
            contentColor
        )
    ) {
        // The label uses a fixed 14 sp medium weight and does not get the button font or the
        // theme's button typography that ButtonContent applies.
        stringTextComponent(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Has no modifier parameter, so it always gets the default 280 by 40 dp size and Material's
 * default elevation.
 */
@Composable
fun blueButton(
    text: String,
    onButtonClick: () -> Unit
) {
    ButtonComponent(
        text = text,
        containerColor = MaterialTheme.colors.secondary,
        contentColor = GameColors.toneC,
        elevation = ButtonDefaults.elevation(),
        onButtonClick = onButtonClick
    )
}

/**
 * Same as the fixed-size ButtonComponent, except that it uses Material's default elevation instead
 * of the overload's null default.
 */
@Composable
fun button(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    onButtonClick: () -> Unit
) {
    ButtonComponent(
        modifier = modifier,
        text = text,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = ButtonDefaults.elevation(),
        onButtonClick = onButtonClick
    )
}

/**
 * Passes null elevation so the button has no shadow. The background comes from a fixed GameColors
 * value, and only the content color can be chosen.
 */
@Composable
fun transparentButton(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color,
    onButtonClick: () -> Unit
) {
    ButtonComponent(
        modifier = modifier,
        text = text,
        containerColor = GameColors.toneB2,
        contentColor = contentColor,
        elevation = null,
        onButtonClick = onButtonClick
    )
}
