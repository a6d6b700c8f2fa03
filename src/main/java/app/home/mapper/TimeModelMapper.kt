/*
 * Builds a time cell from a number zero-padded to at least two characters and a plural unit
 * resource. For example, 5 gives "05", 123 stays "123", and -5 stays "-5".
 */
package app.home.mapper

import androidx.annotation.PluralsRes
import app.banner.TextUIModel
import app.banner.TimeCellUIModel
import app.ext2.toTextColorValue

class TimeModelMapper {

    fun toTimeText(time: Long, @PluralsRes unitPluralResId: Int, unitPluralQuantity: Int) =
        TimeCellUIModel(
            number = time.toString().padStart(2, '0').toTextColorValue(),
            unit = TextUIModel.Res.QuantityRes(
                id = unitPluralResId, quantity = unitPluralQuantity
            )
        )

}
