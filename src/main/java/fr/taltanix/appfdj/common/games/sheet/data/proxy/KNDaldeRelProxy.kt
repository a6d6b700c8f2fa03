/*
 * Bundles a game and a launcher type so they can travel through an Android Parcel, defaulting to
 * an unknown game launched for play. writeToParcel writes the game and then the launcher type's
 * name, and the CREATOR companion reads them back in that same order to rebuild the object.
 */
package fr.taltanix.appfdj.common.games.sheet.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

data class KNDaldeRelProxy(
    val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy = KNDrupalCarouselItemProxy.KNDrupalGameProxy(
        KNGameTypeEnum.UNKNOWN
    ),
    val launcherType: KNLauncherTypeEnum = KNLauncherTypeEnum.PLAY
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeParcelable(game, flags)
            // Stored by constant name; createFromParcel turns it back with valueOf, which throws
            // for a name matching no constant.
            writeString(launcherType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<KNDaldeRelProxy> {

        override fun createFromParcel(parcel: Parcel): KNDaldeRelProxy =
            parcel.run {
                // Both non-null assertions throw if the parcel holds no game or no string at these
                // positions.
                KNDaldeRelProxy(
                    game = readParcelable(KNDaldeRelProxy::class.java.classLoader)!!,
                    launcherType = KNLauncherTypeEnum.valueOf(readString()!!),
                )
            }

        override fun newArray(size: Int): Array<KNDaldeRelProxy?> = arrayOfNulls(size)
    }

}
