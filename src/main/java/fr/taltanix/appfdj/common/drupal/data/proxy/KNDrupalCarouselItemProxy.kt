/*
 * Defines the items a carousel can show as three parcelable variants: a free item with text, image
 * and route, a lobby item tied to a game type with an extra sheet route, and a game item with
 * timing, player count, prize, countdown and a closed flag. Each variant writes its fields to a
 * Parcel in a fixed order, and its nested Creator reads them back in the same order, so both sides
 * must change together. The game variant writes nullable primitives and its countdown after a 0/1
 * presence int, and stores its format as the enum constant name.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import com.soywiz.klock.DateTime

/**
 * Sealed, so a carousel item is one of the three variants below, and each variant supplies its own
 * parcel layout and CREATOR.
 */
sealed class KNDrupalCarouselItemProxy : AndroidParcel {

    /**
     * Every field has a default, so an empty item can be built with no arguments.
     */
    data class KNDrupalFreeProxy(
        val uid: String? = null,
        val title: String = "",
        val description: String = "",
        val image: KNImageProxy = KNImageProxy(),
        val route: KNDrupalAction.KNRouting? = null,
    ) : KNDrupalCarouselItemProxy() {

        /**
         * @suppress
         */
        override fun describeContents(): Int = 0

        /**
         * @suppress
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            // The field order here is the parcel layout: createFromParcel reads uid, title,
            // description, image and route in exactly this sequence, and any reordering shifts
            // every later read.
            writeString(uid)
            writeString(title)
            writeString(description)
            writeParcelable(image, flags)
            writeParcelable(route, flags)
        }

        class Creator : Parcelable.Creator<KNDrupalFreeProxy> {

            /**
             * @suppress
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // title, description and image are read with !! because the writer always writes
                // non-null values for them; only uid and route may come back null.
                KNDrupalFreeProxy(
                    uid = readString(),
                    title = readString()!!,
                    description = readString()!!,
                    image = readParcelable(KNDrupalFreeProxy::class.java.classLoader)!!,
                    route = readParcelable(KNDrupalFreeProxy::class.java.classLoader),
                )
            }

            /**
             * @suppress
             */
            override fun newArray(size: Int): Array<KNDrupalFreeProxy?> = arrayOfNulls(size)
        }

        /**
         * @suppress
         */
        companion object {

            /**
             * @suppress
             */
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalFreeProxy> = Creator()
        }
    }

    /**
     * Unlike the free variant, no field has a default, so every value must be given at
     * construction.
     */
    data class KNDrupalLobbyProxy(
        val uid: String?,
        val gameType: KNGameTypeEnum,
        val title: String,
        val description: String,
        val image: KNImageProxy,
        val route: KNDrupalAction.KNRouting?,
        val sheetRoute: KNDrupalAction.KNRouting?,
    ) : KNDrupalCarouselItemProxy() {

        /**
         * @suppress
         */
        override fun describeContents(): Int = 0

        /**
         * @suppress
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(uid)
            // gameType is written as a Parcelable, so the reader restores it with readParcelable
            // using this class's loader and asserts it is non-null.
            writeParcelable(gameType, flags)
            writeString(title)
            writeString(description)
            writeParcelable(image, flags)
            writeParcelable(route, flags)
            writeParcelable(sheetRoute, flags)
        }

        class Creator : Parcelable.Creator<KNDrupalLobbyProxy> {

            /**
             * @suppress
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                KNDrupalLobbyProxy(
                    uid = readString(),
                    gameType = readParcelable(KNDrupalLobbyProxy::class.java.classLoader)!!,
                    title = readString()!!,
                    description = readString()!!,
                    image = readParcelable(KNDrupalLobbyProxy::class.java.classLoader)!!,
                    route = readParcelable(KNDrupalLobbyProxy::class.java.classLoader),
                    sheetRoute = readParcelable(KNDrupalLobbyProxy::class.java.classLoader),
                )
            }

            /**
             * @suppress
             */
            override fun newArray(size: Int): Array<KNDrupalLobbyProxy?> = arrayOfNulls(size)
        }

        /**
         * @suppress
         */
        companion object {

            /**
             * @suppress
             */
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalLobbyProxy> = Creator()
        }
    }

    /**
     * gameType is the only required argument; the other fields fall back to defaults such as the
     * FULL format and an empty game.
     */
    data class KNDrupalGameProxy(
        val gameType: KNGameTypeEnum,
        val format: KNGameCarouselItemFormatEnum = KNGameCarouselItemFormatEnum.FULL,
        val game: KNGameProxy = KNGameProxy(),
        val startTime: Long? = null,
        val nbPlayers: Int? = null,
        val image: KNImageProxy = KNImageProxy(),
        val additionalPrize: KNGameAmountProxy? = null,
        val date: DateTime? = null,
        val countDown: KNDrupalCountDownProxy? = null,
        val route: KNDrupalAction.KNRouting? = null,
        val sheetRoute: KNDrupalAction.KNRouting? = null,
        val bingoRoomClosed: Boolean = false,
    ) : KNDrupalCarouselItemProxy() {

        /**
         * @suppress
         */
        override fun describeContents(): Int = 0

        /**
         * @suppress
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeParcelable(gameType, flags)
            // The format is written as its constant name and restored with valueOf, so renaming a
            // constant makes older parcels throw on read.
            writeString(format.name)
            writeParcelable(game, flags)
            // A nullable primitive is written as a presence int followed by the value. A startTime
            // of 1500 writes 1 and then 1500, while null writes only 0, and the reader reads the
            // long only after seeing a non-zero flag.
            if (startTime == null) out.writeInt(0)
            else out.run {
                writeInt(1)
                writeLong(startTime)
            }
            if (nbPlayers == null) out.writeInt(0)
            else out.run {
                writeInt(1)
                writeInt(nbPlayers)
            }
            writeParcelable(image, flags)
            writeParcelable(additionalPrize, flags)
            // date is written with writeSerializable and read back with a cast to DateTime?, so
            // the value must survive Java serialization.
            writeSerializable(date)
            // The countdown is written inline through its own writeToParcel after a presence flag,
            // not through writeParcelable, so no class name is stored and the reader must call
            // KNDrupalCountDownProxy.CREATOR directly.
            if (countDown == null) writeInt(0)
            else out.run {
                writeInt(1)
                countDown.writeToParcel(this, flags)
            }
            writeParcelable(route, flags)
            writeParcelable(sheetRoute, flags)
            // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats
            // any non-zero value as true.
            writeInt(if (bingoRoomClosed) 1 else 0)
        }

        class Creator : Parcelable.Creator<KNDrupalGameProxy> {

            /**
             * @suppress
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                KNDrupalGameProxy(
                    gameType = readParcelable(KNDrupalGameProxy::class.java.classLoader)!!,
                    format = KNGameCarouselItemFormatEnum.valueOf(readString()!!),
                    game = readParcelable(KNDrupalGameProxy::class.java.classLoader)!!,
                    startTime = readInt().let {
                        if (it == 0) null
                        else readLong()
                    },
                    nbPlayers = readInt().let {
                        if (it == 0) null
                        else readInt()
                    },
                    image = readParcelable(KNDrupalGameProxy::class.java.classLoader)!!,
                    additionalPrize = readParcelable(KNDrupalGameProxy::class.java.classLoader),
                    date = readSerializable() as DateTime?,
                    countDown = readInt().let {
                        // On a non-zero flag, the same parcel is handed to the countdown's
                        // creator, which continues reading from the current position, so its
                        // fields must sit exactly here in the layout.
                        if (it == 0) null
                        else KNDrupalCountDownProxy.CREATOR.createFromParcel(this)
                    },
                    route = readParcelable(KNDrupalGameProxy::class.java.classLoader),
                    sheetRoute = readParcelable(KNDrupalGameProxy::class.java.classLoader),
                    bingoRoomClosed = readInt() != 0
                )
            }

            /**
             * @suppress
             */
            override fun newArray(size: Int): Array<KNDrupalGameProxy?> = arrayOfNulls(size)
        }

        /**
         * @suppress
         */
        companion object {

            /**
             * @suppress
             */
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalGameProxy> = Creator()
        }
    }
}
