/*
 * Maps an ObteVik slice to its UI model, copying the amount and refresh frequency and taking the
 * route from the optional action. Tracking is built from the slice name alone, which gives regular
 * tracking data with a null game name.
 */
package app.banner.mapper

import androidx.compose.ui.text.AnnotatedString
import app.banner.BannerObteVikUIModel
import app.banner.TextUIModel
import app.ext2.appendSuperscript
import app.ext2.toTextColorValue
import banner2.BannerSlice

class BannerObteVikMapper(
    private val bannerTrackingDataMapper: BannerTrackingDataMapper,
){
    fun toObteVikModel(
        bannerObteVik: BannerSlice.ObteVikSlice
    ): BannerObteVikUIModel {
        return BannerObteVikUIModel(
            sliceName = bannerObteVik.sliceName,
            description = bannerObteVik.description?.toTextColorValue(),
            defaultAmount = bannerObteVik.amount,
            // currency sign followed by the optional exponent in superscript
            suffix = TextUIModel.DynamicAnnotatedString(
                AnnotatedString.Builder().apply {
                    // The suffix always begins with a space and the euro sign. With no exponent
                    // nothing follows them.
                    append(" €")
                    bannerObteVik.exponent?.let { appendSuperscript(it) }
                }.toAnnotatedString()
            ),
            refreshFrequency = bannerObteVik.refreshFrequency,
            route = bannerObteVik.action?.route,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerObteVik.sliceName)
        )
    }
}
