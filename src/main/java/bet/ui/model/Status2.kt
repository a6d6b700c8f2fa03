/*
 * Models a status as either a detail line with an optional button or a progress state, which is in
 * progress with counts or terminated. Each variant passes its info text up to the private base
 * field info2.
 */
package bet.ui.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import app.banner.TextUIModel
import app.theme2.ThemedColor

@Stable
sealed class Status2(private val info2: TextUIModel) {

    data class Detail(val info: TextUIModel, val button: DrawHeaderButtonUIModel?) : Status2(info)

    /**
     * Properties are open so each leaf data class overrides them in its constructor, which keeps
     * them in equals and copy.
     */
    sealed class Progress(
        open val info: TextUIModel,
        open val mention: TextUIModel,
        open val progressBackgroundColor: ThemedColor,
        open val progressColor: ThemedColor
    ) : Status2(info) {

        /**
         * terminated and total get no range check here, so terminated above total is accepted.
         */
        @Immutable
        data class InProgress(
            override val info: TextUIModel,
            override val mention: TextUIModel,
            override val progressBackgroundColor: ThemedColor,
            override val progressColor: ThemedColor,
            val terminated: Int,
            val separator: TextUIModel,
            val total: Int,
        ) : Progress(info, mention, progressBackgroundColor, progressColor)

        /**
         * Same shape as InProgress but without counts or separator.
         */
        @Immutable
        data class Terminated(
            override val info: TextUIModel,
            override val mention: TextUIModel,
            override val progressBackgroundColor: ThemedColor,
            override val progressColor: ThemedColor
        ) : Progress(info, mention, progressBackgroundColor, progressColor)
    }
}
