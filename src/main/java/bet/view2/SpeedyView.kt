package bet.view2

import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface SpeedyView {

    fun onBackClicked()
    fun onCreditCancelled()
    fun onBetLimitCancelled()
    fun onRouting(data: Any)

    fun onError(error: ErrorModel)

    fun onActionSuccess(successAction: ActionModel)


    fun onEdit()
    fun onValidateBet()

    fun onAuthCancelled()

    fun onToggleAllGrids()

    fun onScreenView()


    /**
     * Each payload is cast or checked by the implementation.
     */
    fun onHelpLayer(data: Any)

    fun onRemoveGrid(data: Any)

    fun onToggleOption(data: Any)
    fun onFavorite(data: Any)

    //region Grid
    fun onAddFlashFront(classicNumbers: List<String>, specialNumbers: List<String>)

    /**
     * Carries the index of the replaced grid plus its full new classic and special lists.
     */
    fun onReplaceGrid(
        index: Int,
        classicNumbers: List<String>,
        specialNumbers: List<String>
    )
    //endregion

    fun onJalvaRelRule(checked: Boolean)
}
