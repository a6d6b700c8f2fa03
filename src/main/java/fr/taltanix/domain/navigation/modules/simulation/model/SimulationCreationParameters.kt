/*
 * Carries the date, optional intraday draw number and game type that start a simulation, and moves
 * them between Android components through a Parcel. writeToParcel writes the three fields in a
 * fixed order that createFromParcel reads back in the same order, so both must change together.
 * equals and hashCode cover all three fields, so an instance rebuilt from a parcel compares equal
 * to the one written.
 */
package fr.taltanix.domain.navigation.modules.simulation.model

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.domain.draw.common.model.MainDrawGameType

import java.time.OffsetDateTime

class SimulationCreationParameters(
    val date: OffsetDateTime,
    val intradayDrawNumber: String?,
    val gameType: MainDrawGameType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimulationCreationParameters) return false

        if (date != other.date) return false
        if (intradayDrawNumber != other.intradayDrawNumber) return false
        if (gameType != other.gameType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // A null draw number contributes 0, which matches equals treating two null draw numbers as
        // equal.
        result = 31 * result + (intradayDrawNumber?.hashCode() ?: 0)
        result = 31 * result + gameType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimulationCreationParameters(date=$date, intradayDrawNumber=$intradayDrawNumber, gameType=$gameType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // OffsetDateTime is not Parcelable, so it goes through Java serialization and
        // createFromParcel casts it back.
        parcel.writeSerializable(date)
        parcel.writeString(intradayDrawNumber)
        parcel.writeParcelable(gameType, flags)
    }

    companion object CREATOR : Parcelable.Creator<SimulationCreationParameters> {
        override fun createFromParcel(parcel: Parcel): SimulationCreationParameters {
            return SimulationCreationParameters(
                parcel.readSerializable() as OffsetDateTime,
                parcel.readString(),
                parcel.readParcelable(SimulationCreationParameters::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SimulationCreationParameters?> {
            return arrayOfNulls(size)
        }
    }
}
