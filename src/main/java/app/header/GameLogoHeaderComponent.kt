@file:JvmName("GameLogoHeaderComponent")

package app.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.banner.LeftActionModel
import app.banner.PurseModel
import app.icons.DesignIcons
import app.theme2.GameColors
import app.theme2.GameColors2

/**
 * Logo header themed per game. The background is a two-stop brush running from primaryColor to
 * gradientEndColor. The purse currency reuses primaryColor so it matches the gradient start.
 * logoHeight and leftActionAdditionalContent are passed through unchanged.
 */
@Composable
fun gameLogoHeader(
    leftActionIcon: ImageVector = DesignIcons.gameHeaderIcon,
    gameColors: GameColors2,
    gameLogoResId: Int,
    purseText: String?,
    logoHeight: Dp? = null,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    leftActionAdditionalContent: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    renderLogoHeader(
        brush = Brush.b(
            listOf(
                gameColors.primaryColor.get(),
                gameColors.gradientEndColor.get()
            )
        ),
        leftAction = LeftActionModel(
            icon = leftActionIcon,
            leftActionColor = GameColors.toneC
        ),
        logo = gameLogoResId,
        purse = PurseModel(
            currencyColor = gameColors.primaryColor.get(),
            textColor = GameColors.toneC,
            text = purseText
        ),
        logoHeight = logoHeight,
        leftActionAdditionalContent = leftActionAdditionalContent,
        onPurseClick = onPurseClick,
        onLeftActionClick = onBackClick,
        content = content
    )
}
