/*
 * Sealed root for banner slice models, which keeps the slice name private.
 */
package app.banner

sealed class BannerSliceModel(
    private val sliceName: String,
)
