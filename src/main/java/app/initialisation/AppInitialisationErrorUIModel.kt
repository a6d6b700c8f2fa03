/*
 * Describes an initialisation error screen: title, description, an Int image, up to two optional
 * buttons and launcher info lines.
 */
package app.initialisation

import app.banner.TextUIModel

data class AppInitialisationErrorUIModel(
    val title: TextUIModel,
    val description: TextUIModel,
    val image: Int,
    val primaryButton: AppInitialisationButtonUIModel? = null,
    val secondaryButton: AppInitialisationButtonUIModel? = null,
    val launcherInfo: List<String>
)
