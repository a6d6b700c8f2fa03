/*
 * Builds the legal mention model: a fixed link string resource in which the part given by a second
 * string, read through the Context, links to the given URL.
 */
package bav.detail.presentation

import android.content.Context
import app.banner.HyperLinkUIModel
import app.banner.TextUIModel.Res.FormattedRes
import bav.detail.R

class BavDetailMessageInfoModelMapper(private val context: Context) {

    fun createLinkMessageInfo(link: String): HyperLinkUIModel {
        return HyperLinkUIModel(
            text = FormattedRes(R.string.bav_detail_link),
            hyperLinks = mapOf(context.getString(R.string.bav_detail_link_part) to link)
        )
    }

}
