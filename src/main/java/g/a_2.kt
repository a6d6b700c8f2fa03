package g

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * AppCompatResources under its renamed name: [b] loads a drawable, vector drawables included.
 */
object a_2 {

    @JvmStatic
    fun b(context: Context, @DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
