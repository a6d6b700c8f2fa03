package mapicons

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Map marker icons from bitmap drawables; the maps SDK must be initialised first.
 */
object MarkerIconFactory {

    fun create(@DrawableRes resId: Int): BitmapDescriptor = BitmapDescriptorFactory.fromResource(resId)
}
