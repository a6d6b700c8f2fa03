/*
 * Groups classic balls with optional special balls and the shape used for them.
 */
package bet.ui.model

import app.shape.ShapeType

data class EditableGridUIModel(
    val classicNumbers: List<EditableBallUIModel>,
    val separator: Int?,
    val specialNumbers: List<EditableBallUIModel>?,
    val specialShape: ShapeType
)
