package bav.detail.presentation

import android.content.Context
import bav.detail.R
import fr.taltanix.domain.bet.design.model.HelpLayerModel

class HelpLayerModelMapper(
	private val context: Context
) {
	/**
	 * The list order is the display order: a heading, four body blocks and a closing footer. Each
	 * two-string Body pairs a paragraph with the part of it shown in bold.
	 */
	fun map(): List<HelpLayerModel> {
		return listOf(
			HelpLayerModel.H1(context.getString(R.string.bon_a_valoir_help_layer_title)),
			HelpLayerModel.Body(context.getString(R.string.bon_a_valoir_help_layer_how_to_get_it)),
			HelpLayerModel.Body(
				context.getString(R.string.bon_a_valoir_help_layer_how_to_use_it_1),
				listOf(context.getString(R.string.bon_a_valoir_help_layer_how_to_use_it_2))
			),
			HelpLayerModel.Body(
				context.getString(R.string.bon_a_valoir_help_layer_how_to_use_it_3),
				listOf(context.getString(R.string.bon_a_valoir_help_layer_how_to_use_it_4))
			),
			HelpLayerModel.Body(
				context.getString(R.string.bon_a_valoir_help_layer_your_part_1),
				listOf(context.getString(R.string.bon_a_valoir_help_layer_your_part_2))
			),
			HelpLayerModel.Body(
				context.getString(R.string.bon_a_valoir_help_layer_our_part_1),
				listOf(context.getString(R.string.bon_a_valoir_help_layer_our_part_2))
			),
			HelpLayerModel.Footer(context.getString(R.string.bon_a_valoir_help_layer_terms))
		)
	}
}
