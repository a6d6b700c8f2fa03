/*
 * Attaches a MultichancesView and receives pack selection, routing, action clicks, errors and
 * start or resume events.
 */
package bet.view2

import app.ui.contract.ViewAttachable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface PackView : ViewAttachable<MultichancesView> {

    fun onPackSelected(pack: Any)

    fun handleError(model: ErrorModel)

    fun openRouting(data: Any)

    fun onViewStart()

    fun onActionClick(data: Any)

    fun onViewResume()
}
