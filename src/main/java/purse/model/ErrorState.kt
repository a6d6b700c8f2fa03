package purse.model

import app.banner.ErrorUIModel

/**
 * The history could not be loaded; [message] says what went wrong and offers a retry.
 */
data class ErrorState(val message: ErrorUIModel) : Status2()
