/*
 * Pairs simulation creation parameters with a bet grid so both can pass through a Parcel. The
 * creation fields are written inline by calling their writeToParcel directly, with no type marker.
 * createFromParcel must therefore read them with SimulationCreationParameters.createFromParcel
 * before the grid, and changing the order on either side breaks reading.
 */
package fr.taltanix.domain.navigation.modules.simulation.model

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.domain.bet.data.model.bet.BetGrid

class SimulationDetailsParameters(
    val creation: SimulationCreationParameters,
    val grid: BetGrid
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimulationDetailsParameters) return false

        if (creation != other.creation) return false
        if (grid != other.grid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = creation.hashCode()
        // Both equality and hash cover creation and grid, so equal instances hash alike.
        result = 31 * result + grid.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimulationDetailsParameters(creation=$creation, grid=$grid)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        creation.writeToParcel(parcel, flags)
        parcel.writeParcelable(grid, flags)
    }

    companion object CREATOR : Parcelable.Creator<SimulationDetailsParameters> {
        override fun createFromParcel(parcel: Parcel): SimulationDetailsParameters {
            return SimulationDetailsParameters(
                SimulationCreationParameters.createFromParcel(parcel),
                parcel.readParcelable(SimulationDetailsParameters::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SimulationDetailsParameters?> {
            return arrayOfNulls(size)
        }
    }
}
