package contract

import android.os.Parcelable
import fr.taltanix.apps.maitre.refine.models.RefineItemModel
import fr.taltanix.apps.maitre.refine.models.RefineRedirectionModel
import fr.taltanix.apps.maitre.refine.models.RefineValidationModel

/**
 * The refine sheet: its title, its sort and filter sections, the reset action, the validation
 * button, and the redirection once the choice is validated.
 */
interface RefineView {
    fun showTitle(label: String)

    fun showItems(models: List<RefineItemModel>)

    fun showAction(action: Parcelable)

    fun showValidation(model: RefineValidationModel)

    fun redirect(model: RefineRedirectionModel.Validate)
}
