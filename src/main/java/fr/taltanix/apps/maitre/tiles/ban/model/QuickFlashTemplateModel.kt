/*
 * Parcelable tile model for a game banner with a title, a description, a game type, countdown
 * labels and a logo URI. Its uid is always the class name and is not parcelled, so every instance
 * shares it.
 */
package fr.taltanix.apps.maitre.tiles.ban.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class QuickFlashTemplateModel(
        val title: String?,
        val description: String?,
        val gameType: KNGameTypeEnum,
        val gameCountDownLabel: String?,
        val gameCountDownCloseLabel: String?,
        val gameBannerLogoUri: String?,
) : Tileable {
    override val uid: String
        get() = QuickFlashTemplateModel::class.java.name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // The game type is parcelled as a Parcelable object and cast back to KNGameTypeEnum on
        // read, so it must keep implementing Parcelable.
        out.writeParcelable(gameType, flags)
        out.writeString(gameCountDownLabel)
        out.writeString(gameCountDownCloseLabel)
        out.writeString(gameBannerLogoUri)
    }

    companion object CREATOR : Parcelable.Creator<QuickFlashTemplateModel> {
        override fun createFromParcel(parcel: Parcel): QuickFlashTemplateModel {
            return QuickFlashTemplateModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<Parcelable>(QuickFlashTemplateModel::class.java.classLoader) as KNGameTypeEnum,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<QuickFlashTemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}
