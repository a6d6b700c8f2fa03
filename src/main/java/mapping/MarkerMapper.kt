package mapping

import markers.MapMarker
import markers.address
import model.SellingPointModel

/**
 * Reads a selling point's details back from its map marker.
 */
object MarkerMapper {

    fun map(marker: MapMarker): SellingPointModel =
        SellingPointModel(name = marker.title, address = marker.address(), position = marker.position)
}
