/*
 * Encodes a string as a square DataMatrix symbol and shows it as a fixed-size image, blurred when
 * isVisible is false. createDataMatrixBitmap turns the text into a black-and-white bitmap through
 * ZXing. DatamatrixComponent places that bitmap in a box about 2.5 cm wide, with centimetersToDp
 * supplying the size. On Android 12 and later the hiding is a Compose blur modifier. Older
 * versions send the bitmap through LegacyBlurImage, which blurs a copy with RenderScript before
 * drawing it.
 */
package app.ui.component

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import java.util.EnumMap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment

@Composable
fun DatamatrixComponent(modifier: Modifier = Modifier, data:String, isVisible: Boolean = true) {
    // Nothing caches the bitmap, so it is encoded again on every recomposition.
    val zxingBitmap: Bitmap = createDataMatrixBitmap(data, 500, 500)
    val density = LocalDensity.current.density
    // modifier2 starts from a fresh Modifier, so the caller's modifier applies only to the Box,
    // and the 16.dp blur takes effect only on the API 31+ path.
    val modifier2 = if(isVisible) Modifier else Modifier.blur(16.dp)
    Box(
        modifier = modifier
            .size(centimetersToDp(2.5f, density))
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.blur only works from Android 12 on, older versions blur through RenderScript
        if (isVisible || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Image(
                bitmap = zxingBitmap.asImageBitmap(),
                contentDescription = "datamatrix image",
                modifier = modifier2.fillMaxSize()
            )
        } else {
            // blur effect
            LegacyBlurImage(bitmap = zxingBitmap, radius = 25f)
        }
    }
}

@Composable fun LegacyBlurImage(modifier: Modifier = Modifier, bitmap: Bitmap, radius: Float) {
    // The copy is mutable ARGB_8888 because the four-byte U8_4 blur writes its result back into
    // it, while createDataMatrixBitmap produces RGB_565.
    val rsBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val mRs = RenderScript.create(LocalContext.current)
    val input = Allocation.createFromBitmap(mRs, rsBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
    val output = Allocation.createTyped(mRs, input.type)
    val script = ScriptIntrinsicBlur.create(mRs, Element.U8_4(mRs))
    // ScriptIntrinsicBlur accepts radii up to 25, so the 25f passed by DatamatrixComponent is the
    // strongest blur it allows.
    script.setRadius(radius)
    script.setInput(input)
    script.forEach(output)
    output.copyTo(rsBitmap)

    // The RenderScript context is released only after copyTo has filled rsBitmap, and a new one is
    // created on every recomposition.
    mRs.destroy()
    Image(
        bitmap = rsBitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}


private fun centimetersToDp(centimeters: Float, density: Float): Dp {
    val pixelsPerInch = 160 // dp per inch
    // The density factor cancels out, so the result is centimeters / 2.54 * 160; for 2.5 cm that
    // is about 157.5 dp.
    return ((centimeters / 2.54f) * density * pixelsPerInch / density).dp
}

fun createDataMatrixBitmap(contents: String, imageWidth: Int, imageHeight: Int): Bitmap {
    val hints: MutableMap<EncodeHintType, Any?> = EnumMap(EncodeHintType::class.java)
    hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
    hints[EncodeHintType.DATA_MATRIX_SHAPE] = SymbolShapeHint.FORCE_SQUARE

    val writer = DataMatrixWriter()
    // Below, the returned matrix's own width and height are used rather than the requested size.
    val matrix: BitMatrix = writer.encode(contents, BarcodeFormat.DATA_MATRIX, imageWidth, imageHeight, hints)
    val width = matrix.width
    val height = matrix.height
    val pixels = IntArray(width * height)

    for (y in 0 until height) {
        // Pixels are stored row by row, so row y starts at y * width, which matches the stride
        // passed to setPixels.
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    return bitmap
}
