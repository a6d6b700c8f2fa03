/*
 * A sealed, parcelable set of help-layer content blocks, where each variant carries either a
 * resource integer or text to render.
 */
package fr.taltanix.domain.bet.design.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HelpLayerModel : Parcelable {
    @Parcelize data class Image(val drawable: Int) : HelpLayerModel()
    @Parcelize data class Lottie(val image: Int) : HelpLayerModel()
    @Parcelize data class H1(val label: String) : HelpLayerModel()
    @Parcelize data class H2(val label: String) : HelpLayerModel()
    @Parcelize data class H3(val label: String) : HelpLayerModel()
    /**
     * boldLabels defaults to an empty list when nothing needs emphasis.
     */
    @Parcelize data class Body(val label: String, val boldLabels: List<String> = emptyList()) : HelpLayerModel()
    @Parcelize data class Footer(val label: String) : HelpLayerModel()
}
