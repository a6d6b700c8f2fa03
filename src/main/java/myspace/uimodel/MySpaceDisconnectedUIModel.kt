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
 * @param launcherInfo used to send the correct launchers when trigger buttons on the views
 * @param experimentsInfo to handle experiments.
 */
data class MySpaceDisconnectedUIModel(
    val primaryButton: UserButtonUIModel,
    val secondaryButton: UserButtonUIModel,
    val messageInfo: WarningMessageUIModel?,
    val sections: List<MySpaceSectionUIModel>,
    val launcherInfo: List<String>,
    val experimentsInfo: List<TextUIModel>,
)
