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
 * logoHeight is passed through unchanged. bottomBar is drawn below the content.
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
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    renderLogoHeader(
        background = Brush.horizontalGradient(
            listOf(
                gameColors.primary.get(),
                gameColors.gradientEndColor.get()
            )
        ),
        leftActionModel = LeftActionModel(
            leftActionIcon = leftActionIcon,
            leftActionColor = GameColors.toneC
        ),
        navigationIconRes = gameLogoResId,
        purseModel = PurseModel(
            purseBackgroundColor = gameColors.primary.get(),
            purseTextColor = GameColors.toneC,
            purseValue = purseText
        ),
        logo = logoHeight,
        onPurseClick = onPurseClick,
        onBackClick = onBackClick,
        bottomBar = bottomBar,
        content = content
    )
}
