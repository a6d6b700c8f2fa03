/*
 * Draws a circular icon-only button whose fill, tint and border come from a props object. The
 * composable resolves each ThemedColor with get() while composing. A second composable builds
 * those props from the primary theme colours and forwards everything else unchanged.
 */
package app.ui.cta

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.border
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import app.theme2.PrimaryBackgroundColor
import app.theme2.PrimaryBorderColor
import app.theme2.PrimaryTintColor

@Composable
fun CtaIconOnly(
	modifier: Modifier = Modifier,
	props: CtaIconOnlyProps,
	size: Dp = 32.dp,
	onClick: () -> Unit,
	imageVector: ImageVector,
	contentDescription: String
) {
	// The disabled colours reuse the enabled ones, so a disabled button looks the same as an
	// enabled one. The circular border is added to the caller's modifier before the size is fixed
	// in the chain.
	IconButton(
		onClick = onClick,
		modifier = modifier.border(props.borderWidth, props.borderColor.get(), CircleShape).size(size),
		colors = IconButtonColors(
			containerColor = props.backgroundColor.get(),
			contentColor = props.tintColor.get(),
			disabledContainerColor = props.backgroundColor.get(),
			disabledContentColor = props.tintColor.get()
		)
	) {
		// The icon fills half the button in each direction, so the default 32.dp button shows a
		// 16.dp icon.
		Icon(
			imageVector = imageVector,
			contentDescription = contentDescription,
			modifier = Modifier.fillMaxSize(0.5f)
		)
	}
}

@Composable
fun CtaIconOnlyPrimary(
	modifier: Modifier = Modifier,
	size: Dp = 32.dp,
	onClick: () -> Unit,
	imageVector: ImageVector,
	borderWidth: Dp = 0.dp,
	contentDescription: String
) {
	// borderWidth defaults to 0.dp, so no border is visible unless the caller sets a width.
	CtaIconOnly(
		modifier = modifier,
		props = CtaIconOnlyProps(
			tintColor = PrimaryTintColor.color,
			backgroundColor = PrimaryBackgroundColor.color,
			borderColor = PrimaryBorderColor.color,
			borderWidth = borderWidth
		),
		size = size,
		onClick = onClick,
		imageVector = imageVector,
		contentDescription = contentDescription
	)
}
