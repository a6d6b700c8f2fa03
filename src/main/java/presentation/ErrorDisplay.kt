package presentation

import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * Contract of a view that displays errors, messages and data.
 */
interface ErrorDisplay {

    /**
     * Displays an error represented by the given [model].
     */
    fun showError(model: ErrorModel)

    /**
     * Displays a message.
     *
     * @param input The message to be displayed.
     */
    fun showMessage(input: String)

    /**
     * Displays the given data.
     *
     * @param data The data to be displayed
     */
    fun showData(data: Any?)
}
