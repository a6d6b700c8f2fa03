/*
 * Represents an icon as either a drawable resource id or a ready ImageVector, so composables can
 * turn either form into one ImageVector.
 */
package app.banner

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

sealed class IconUIModel {
  data class DrawableResourceIcon(@DrawableRes val id: Int) : IconUIModel()

  data class ImageVectorIcon(val imageVector: ImageVector) : IconUIModel()

  @Composable
  fun asVector(): ImageVector {
    /**
     * The when needs no else branch because it covers both sealed subclasses; a resource id is
     * loaded as a vector resource, so it must name a vector drawable.
     */
    return when (this) {
      is DrawableResourceIcon -> ImageVector.vectorResource(id)
      is ImageVectorIcon -> imageVector
    }
  }
}
