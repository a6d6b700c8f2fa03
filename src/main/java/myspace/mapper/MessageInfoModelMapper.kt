/*
 * Maps a message info to a warning message UI model, keeping the text and attaching at most one
 * hyperlink.
 */
package myspace.mapper

import app.banner.WarningMessageUIModel
import app.betting.model.MessageInfo

class MessageInfoModelMapper {
    fun map(messageInfo: MessageInfo): WarningMessageUIModel {
        val text = messageInfo.text
        val linkLabel = messageInfo.linkLabel
        val link = messageInfo.link

        // A link is attached only when both the label and the link are non-empty, so a label with
        // a null link gives an empty map.
        val linkLabels = if (linkLabel.isNullOrEmpty() || link.isNullOrEmpty()) {
            mapOf()
        } else {
            mapOf(linkLabel to link)
        }

        return WarningMessageUIModel(
            text = text,
            hyperLinks = linkLabels
        )
    }
}
