package myspace.uimodel

import app.banner.TextUIModel
import app.banner.WarningMessageUIModel

/**
 * Helper to hold all [MySpaceScreen] data needed to display state.
 *
 * @param primaryButton first button on the bottom of the screen.
 * @param secondaryButton second button on the bottom of the screen.
 * @param messageInfo needed to display a warning message in page if needed
 * @param sections list of elements of sections from [MySpaceSectionUIModel] to display list of links in MySpace.
 * @param gains list of elements of gains from [MySpaceWalletDetailUIModel] to display wallet details.
 * @param lastLoginDate string formatted to provide last connected day.
 * @param launcherInfo to handle different navigation launcher.
 * @param experimentsInfo to handle experiments.
 * @param wallet needed for user wallet section views.
 */
data class MySpaceConnectedUIModel(
    val primaryButton: UserButtonUIModel,
    val secondaryButton: UserButtonUIModel,
    val messageInfo: WarningMessageUIModel?,
    val sections: List<MySpaceSectionUIModel>,
    val gains: List<MySpaceWalletDetailUIModel>,
    val lastLoginDate: String?,
    val launcherInfo: List<String>,
    val experimentsInfo: List<TextUIModel>,
    val wallet: WalletUiModel?,
)
