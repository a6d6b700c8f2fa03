/*
 * Carries an error title resource, its text argument and optional button description.
 */
package app.banner

import androidx.annotation.StringRes

data class ErrorUIModel(
    @StringRes val title: Int,
    val titleArgument: String = "",
    @StringRes val buttonDescription: Int? = null
)
