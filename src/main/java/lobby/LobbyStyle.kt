package lobby

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import fr.taltanix.apps.maitre.ui.base.model.BannerModel

/**
 * Look of a lobby screen: the header logo and banner, and the colours of its tab bar.
 */
enum class LobbyStyle(
    @DrawableRes val headerLogo: Int,
    val banner: BannerModel,
    @ColorRes val tabTextColor: Int,
    @ColorRes val selectedTabTextColor: Int,
    @ColorRes val indicatorColor: Int,
) {
    BINGO(
        R.drawable.lobby_bingo_logo,
        BannerModel.Color(R.color.lobby_bingo_banner),
        R.color.lobby_tab_text,
        R.color.lobby_tab_text_selected,
        R.color.lobby_tab_indicator,
    ),
    ILLIKO(
        R.drawable.lobby_illiko_logo,
        BannerModel.Color(R.color.lobby_illiko_banner),
        R.color.lobby_tab_text,
        R.color.lobby_tab_text_selected,
        R.color.lobby_tab_indicator,
    ),
}

/**
 * Background colour of the purse in the header of a lobby with this style.
 */
@ColorRes
fun LobbyStyle.toPurseStyle(): Int = when (this) {
    LobbyStyle.BINGO -> R.color.lobby_bingo_purse
    LobbyStyle.ILLIKO -> R.color.lobby_illiko_purse
}
