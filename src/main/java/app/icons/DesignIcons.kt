package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons of the design system, as vectors.
 */
object DesignIcons {
    /** Forward arrow, at the end of a button. */
    val arrow: ImageVector = Icons.AutoMirrored.Filled.ArrowForward

    /** Chevron pointing right, at the end of a row that opens something. */
    val chevronRight: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** Back arrow of the game headers. */
    val gameHeaderIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Back arrow of the logo header. */
    val logoHeaderIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Back arrow of the screen headers. */
    val back: ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Back arrow of the privacy screens' navigation slot. */
    val navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Warning sign of the warning messages. */
    val warning: ImageVector = Icons.Filled.Warning

    /** Filled heart of a favourite grid. */
    val FavoriteFilled: ImageVector = Icons.Filled.Favorite

    /** Outlined heart of a grid that is not a favourite. */
    val FavoriteOutlined: ImageVector = Icons.Filled.FavoriteBorder
}

/** The design icons under the name most callers import. */
typealias AppIcons = DesignIcons
