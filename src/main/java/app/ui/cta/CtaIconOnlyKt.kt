package app.ui.cta

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h1.Icon
import h1.IconButton
import h1.IconButtonColors
import j2.ImageVector
import l0.border
import n3.Dp
import n3.dp
import v0.CircleShape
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
