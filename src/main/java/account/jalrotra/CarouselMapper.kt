package account.jalrotra

import androidx.annotation.StringRes
import res.R

/**
 * Texts of the card screen: its title and its error state.
 */
object CarouselMapper {
    @StringRes
    val titleRes: Int = R.string.jalrotra_card_title

    @StringRes
    val errorMessage: Int = R.string.error_try_again

    /** Label of the retry button of the error state. */
    @StringRes
    val errorButton: Int = R.string.jalrotra_card_error_button
}
