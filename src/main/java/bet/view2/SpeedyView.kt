package bet.view2

import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface SpeedyView {

    fun onResume()
    fun onStop()
    fun onStart()
    fun onDataChanged(data: Any?)

    fun onError(error: ErrorModel)

    fun onAction(successAction: ActionModel)


    fun onBack()
    fun onRetry()

    fun onReset()


    /**
     * Takes non-null Any; the other item callbacks accept null.
     */
    fun onItemUpdated(data: Any)

    fun onItemChanged(data: Any?)

    fun onItemSelected(data: Any?)
    fun onItemClicked(data: Any?)

    //region Grid
    fun onNumbersUpdated(normalNumbers: List<String>, specialNumbers: List<String>)

    /**
     * Carries the index of the changed selection plus the full new normal and special lists.
     */
    fun onNumbersChanged(
        indexSelected: Int,
        newNormalSelection: List<String>,
        newSpecialSelection: List<String>
    )
    //endregion

    fun onCheckedChanged(isChecked: Boolean)
}
