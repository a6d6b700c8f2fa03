/*
 * Contract for a suspending transformation of a bitmap to a target size, with a name for the
 * transformation.
 */
package image.transform

import android.graphics.Bitmap
import app.size.Size

interface ImageTransform {
    suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap

    fun name(): String
}
