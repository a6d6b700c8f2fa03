/*
 * Attachable view for HelpLayerContent, initialised from a list of help layer models.
 */
package help

import fr.taltanix.domain.bet.design.model.HelpLayerModel
import app.ui.contract.ViewAttachable

interface HelpLayerView : ViewAttachable<HelpLayerContent> {

    fun init(viewModels: List<HelpLayerModel>)
}
