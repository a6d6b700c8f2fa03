/*
 * logoHeader fills renderLogoHeader with fixed app branding: a solid header_background color, the
 * header_logo drawable, a left icon tinted with the theme's headerContent color and a purse in
 * toneI2 and toneZ2. It passes no logo height and no bottomBar, so those take renderLogoHeader's
 * defaults.
 */
@file:JvmName("LogoHeaderComponent")

package app.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import app.R
import app.banner.LeftActionModel
import app.banner.PurseModel
import app.icons.DesignIcons
import app.theme2.DesignTheme
import app.theme2.GameColors

@Composable
fun logoHeader(
    title: String?,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The title argument becomes the purse value, not a heading text.
    renderLogoHeader(
        background = SolidColor(colorResource(R.color.header_background)),
        leftActionModel = LeftActionModel(
            leftActionIcon = DesignIcons.logoHeaderIcon,
            leftActionColor = DesignTheme.colors.headerContent
        ),
        navigationIconRes = R.drawable.header_logo,
        purseModel = PurseModel(
            purseBackgroundColor = GameColors.toneI2,
            purseTextColor = GameColors.toneZ2,
            purseValue = title
        ),
        onPurseClick = onPurseClick,
        onBackClick = onBackClick,
        content = content
    )
}
