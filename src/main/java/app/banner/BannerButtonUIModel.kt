/*
 * Banner button data: label text, an optional action string, and foreground and background themed
 * colours.
 */
package app.banner

import app.theme2.ThemedColor

data class BannerButtonUIModel(
  val buttonText: TextUIModel,
  val action: String? = null,
  val color: ThemedColor,
  val backgroundColor: ThemedColor,
)
