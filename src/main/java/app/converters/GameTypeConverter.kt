/*
 * Room type converter that stores a LotteryGame column as its enum constant name.
 */
package app.converters

import androidx.room.TypeConverter
import app.lottery.domain.LotteryGame

object GameTypeConverter {
    @TypeConverter
    fun toName(value: LotteryGame): String {
        return value.name
    }

    @TypeConverter
    fun fromName(value: String): LotteryGame {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant.
        return LotteryGame.valueOf(value)
    }
}
