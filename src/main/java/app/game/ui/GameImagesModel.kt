package app.game.ui

import app.banner.ImageSource
import fr.taltanix.apps.maitre.ui.base.model.BannerModel

/**
 * Modèle regroupant les images associées à un jeu :
 *
 * - [banner] : bannière du jeu.
 * - [logo] : logo du jeu.
 */
data class GameImagesModel(
    val banner: BannerModel,
    val logo: ImageSource
)
