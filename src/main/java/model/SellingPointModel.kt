package model

import com.google.android.gms.maps.model.LatLng

/**
 * Details of one selling point, shown when its marker is selected.
 */
data class SellingPointModel(
    val name: String?,
    val address: String?,
    val position: LatLng,
)
