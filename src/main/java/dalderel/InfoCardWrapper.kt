package dalderel

import android.os.Parcelable
import app.banner.CardUIModel

/**
 * One info card of the game sheet: what the card shows and the action a tap on it sends.
 */
data class InfoCardWrapper(
    val cardUIModel: CardUIModel.CardButtonUIModel,
    val action: Parcelable,
)
