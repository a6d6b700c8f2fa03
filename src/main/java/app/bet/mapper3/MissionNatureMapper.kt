/*
 * Maps mission nature protocol data to a domain model, then to UI text models. The button label
 * and action come from the protocol's validation button, and the UI mapping drops the action,
 * keeping only the label, description and button label.
 */
package app.bet.mapper3

import androidx.compose.ui.text.AnnotatedString
import app.banner.TextUIModel
import app.ext.toScriptSpannable
import app.ext2.copyBoldSpans
import app.pack.model.MissionNatureUIModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioMissionNatureModelProtocol
import fr.taltanix.apps.maitre.bet.model.MissionNatureModel

fun KNCaldaRioMissionNatureModelProtocol.toMissionNatureModel() = MissionNatureModel(
    label = caldaRioMissionNatureLabel,
    description = caldaRioMissionNatureDescription,
    buttonLabel = caldaRioMissionNatureButton.validationLabelValue,
    buttonAction = caldaRioMissionNatureButton.validationLabelAction
)

fun MissionNatureModel.toMissionNatureUi(): MissionNatureUIModel {
    val label = TextUIModel.DynamicString(label)
    val description = run {
        val sb = AnnotatedString.Builder()
        // The description goes through toScriptSpannable and copyBoldSpans before it is appended,
        // so the UI gets an annotated string, not plain text.
        sb.append(description.toScriptSpannable().copyBoldSpans())
        TextUIModel.DynamicAnnotatedString(sb.toAnnotatedString())
    }
    val buttonLabel = TextUIModel.DynamicString(buttonLabel)
    return MissionNatureUIModel(label, description, buttonLabel)
}
