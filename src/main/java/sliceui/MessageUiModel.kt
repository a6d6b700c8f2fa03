package sliceui

import androidx.annotation.StringRes

/**
 * A title and a description, both string resources.
 */
data class MessageUiModel(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
)
