/*
 * Represents each redirection target as a subtype of one sealed Parcelable hierarchy, so a target
 * can be put into a Parcel, for example inside an Intent or Bundle, and rebuilt on the other side.
 * Subtypes without constructor arguments are data objects that write one int and hand back their
 * singleton on read. Subtypes with arguments write their fields in a fixed order, and their
 * CREATOR reads them back in exactly that order. Enum values go through writeParcelable, strings
 * through writeString, and Play's nullable drawMask through a presence flag. Any change to a
 * writeToParcel has to be mirrored in the matching createFromParcel, or every later read shifts
 * onto the wrong data.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

/**
 * Being sealed, a when over RedirectionModel can be exhaustive without an else branch. The parent
 * holds no parcel logic of its own: each subtype supplies its own describeContents, writeToParcel
 * and static CREATOR, because Parcel looks CREATOR up on the concrete class named in the parcel.
 */
sealed class RedirectionModel : Parcelable {

    companion object {
        const val DEFAULT: Int = 0
    }

    /**
     * Singleton target with no data; its parcel form is a single int, and the same layout is
     * repeated by every data object below.
     */
    data object Authentication : RedirectionModel() {
        /**
         * Zero means the parcel carries no file descriptors, which holds for every subtype here
         * since they only write ints, strings and enum parcelables.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int carries no information; it gives createFromParcel something to consume, so
            // reads and writes stay paired.
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Authentication> =
            object : Parcelable.Creator<Authentication> {
                override fun createFromParcel(parcel: Parcel): Authentication {
                    // Discards the int written by writeToParcel; removing this read while keeping
                    // the write would leave that int to be misread by whatever is read from the
                    // parcel next.
                    parcel.readInt()
                    // Returning the existing singleton means that a round trip keeps both identity
                    // and equality with the instance that was written.
                    return Authentication
                }

                override fun newArray(size: Int): kotlin.Array<Authentication?> {
                    // Used when Parcel rebuilds a typed array of this subtype; every slot starts
                    // as null and is filled later.
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Same one-int layout and singleton read as Authentication.
     */
    data object BAV : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<BAV> =
            object : Parcelable.Creator<BAV> {
                override fun createFromParcel(parcel: Parcel): BAV {
                    parcel.readInt()
                    return BAV
                }

                override fun newArray(size: Int): kotlin.Array<BAV?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the same one-int parcel layout as the objects above.
     */
    data object CatalogLobby : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<CatalogLobby> =
            object : Parcelable.Creator<CatalogLobby> {
                override fun createFromParcel(parcel: Parcel): CatalogLobby {
                    parcel.readInt()
                    return CatalogLobby
                }

                override fun newArray(size: Int): kotlin.Array<CatalogLobby?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the one-int parcel layout; createFromParcel always returns the same instance.
     */
    data object Credit : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Credit> =
            object : Parcelable.Creator<Credit> {
                override fun createFromParcel(parcel: Parcel): Credit {
                    parcel.readInt()
                    return Credit
                }

                override fun newArray(size: Int): kotlin.Array<Credit?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * A plain class rather than a data class, so equals is by reference: an instance read back
     * from a parcel is not equal to the one that was written.
     */
    class ExternalDeeplinkUrl(
        val deeplink: String,
        val fallbackUrl: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both fields are strings, so writing them in a different order than they are read
            // would not fail; it would silently swap deeplink and fallbackUrl.
            parcel.writeString(deeplink)
            parcel.writeString(fallbackUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExternalDeeplinkUrl> =
                object : Parcelable.Creator<ExternalDeeplinkUrl> {
                    override fun createFromParcel(parcel: Parcel): ExternalDeeplinkUrl {
                        // Named arguments are evaluated in the order written, so deeplink is read
                        // first, matching writeToParcel; the !! throws NullPointerException if
                        // readString yields null at that position.
                        return ExternalDeeplinkUrl(
                            deeplink = parcel.readString()!!,
                            fallbackUrl = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<ExternalDeeplinkUrl?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Plain class holding one URL; its equality is by reference, as with ExternalDeeplinkUrl.
     */
    class ExternalUrl(
        val url: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExternalUrl> =
                object : Parcelable.Creator<ExternalUrl> {
                    override fun createFromParcel(parcel: Parcel): RedirectionModel.ExternalUrl {
                        // A single readString pairs with the single writeString; a null read fails
                        // at the !! instead of creating an instance with a null url.
                        return RedirectionModel.ExternalUrl(
                            url = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<RedirectionModel.ExternalUrl?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Favorites : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Favorites> =
            object : Parcelable.Creator<Favorites> {
                override fun createFromParcel(parcel: Parcel): Favorites {
                    parcel.readInt()
                    return Favorites
                }

                override fun newArray(size: Int): kotlin.Array<Favorites?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Data class, so after a round trip the copy equals the original whenever all four fields
     * match.
     */
    data class GamePresentation(
        val gameType: KNGameTypeEnum,
        val gameCode: String,
        val offerCode: String,
        val provider: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the class name and then the enum's own parcel data; the
            // incoming flags are forwarded so nested writes see the same context.
            parcel.writeParcelable(gameType, flags)
            parcel.writeString(gameCode)
            parcel.writeString(offerCode)
            parcel.writeString(provider)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GamePresentation> =
                object : Parcelable.Creator<GamePresentation> {
                    override fun createFromParcel(parcel: Parcel): GamePresentation {
                        return GamePresentation(
                            gameType = parcel.readParcelable(GamePresentation::class.java.classLoader)!!,
                            gameCode = parcel.readString()!!,
                            offerCode = parcel.readString()!!,
                            provider = parcel.readString()!!
                        )
                    }

                    override fun newArray(
                        size: Int
                    ): kotlin.Array<GamePresentation?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout; the fully qualified android.os.Parcel below is the
     * same type as the imported Parcel.
     */
    data object Home : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Home> = object : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: android.os.Parcel): Home {
                parcel.readInt()
                return Home
            }

            override fun newArray(size: Int): kotlin.Array<Home?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object MySpace : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<MySpace> =
            object : Parcelable.Creator<MySpace> {
                override fun createFromParcel(parcel: Parcel): MySpace {
                    parcel.readInt()
                    return MySpace
                }

                override fun newArray(size: Int): kotlin.Array<MySpace?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Plain class, so equality is by reference; it is also the only subtype with a nullable field,
     * which changes the parcel layout depending on whether drawMask is set.
     */
    class Play(
        val gameType: KNGameTypeEnum,
        val mode: KNBetModeEnum,
        val drawMask: Int?,
        val preference: KNBetPreferenceEnum
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(gameType, flags)
            // The enum is stored by its constant name instead of through writeParcelable, so
            // reading depends only on KNBetModeEnum.valueOf matching that name.
            parcel.writeString(mode.name)
            // Presence flag followed by the value when drawMask is set
            if (drawMask == null) {
                // With drawMask null the parcel gets only the flag, for example [0], and nothing
                // else for this field.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // With drawMask 5 the parcel gets [1, 5]; the smart cast from the null check lets
                // the Int? be written as an Int.
                parcel.writeInt(drawMask)
            }
            // Written last, after the one or two drawMask ints, so the reader reaches it only once
            // the flag has been handled.
            parcel.writeParcelable(preference, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Play> =
                object : Parcelable.Creator<Play> {
                    override fun createFromParcel(parcel: Parcel): Play {
                        // Arguments are read in the same order as they are written: gameType,
                        // mode, the drawMask flag and value, then preference.
                        return Play(
                            gameType = parcel.readParcelable(RedirectionModel.Play::class.java.classLoader)!!,
                            mode = KNBetModeEnum.valueOf(parcel.readString()!!),
                            drawMask = if (parcel.readInt() == 0) null else parcel.readInt(),
                            preference = parcel.readParcelable(RedirectionModel.Play::class.java.classLoader)!!
                        )
                    }
                    override fun newArray(size: Int): kotlin.Array<RedirectionModel.Play?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Plain class with reference equality; its parcel holds an enum followed by two strings, read
     * back in that order.
     */
    class PlayBingo(
        val gameType: KNGameTypeEnum,
        val gameId: String,
        val url: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // gameType goes first; on read it is the readParcelable call, and the two readString
            // calls follow for gameId and then url.
            parcel.writeParcelable(gameType, flags)
            parcel.writeString(gameId)
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayBingo> =
                object : Parcelable.Creator<PlayBingo> {
                    override fun createFromParcel(parcel: Parcel): PlayBingo {
                        // Each !! throws NullPointerException if its value reads as null, so a
                        // parcel from a mismatched writer fails here instead of giving a
                        // half-filled instance.
                        return PlayBingo(
                            gameType = parcel.readParcelable(PlayBingo::class.java.classLoader)!!,
                            gameId = parcel.readString()!!,
                            url = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<PlayBingo?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object PlayBingoLobby : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<PlayBingoLobby> =
            object : Parcelable.Creator<PlayBingoLobby> {
                override fun createFromParcel(parcel: Parcel): PlayBingoLobby {
                    parcel.readInt()
                    return PlayBingoLobby
                }

                override fun newArray(size: Int): kotlin.Array<PlayBingoLobby?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Data class wrapping one URL; a copy read from a parcel equals the original when the url
     * strings are equal.
     */
    data class PlayIlliko(
        val url: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayIlliko> =
                object : Parcelable.Creator<PlayIlliko> {
                    override fun createFromParcel(parcel: Parcel): PlayIlliko {
                        // Reads the single string written by writeToParcel; a null read throws at
                        // the !!.
                        return PlayIlliko(
                            url = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<PlayIlliko?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Plain class with reference equality; its only field is an enum sent through writeParcelable.
     */
    class PlayIllikoLobby(
        val id: KNIllikoLobbyIdEnum
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flags are forwarded to the nested enum write, as in the other subtypes that hold
            // enums.
            parcel.writeParcelable(id, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayIllikoLobby> =
                object : Parcelable.Creator<PlayIllikoLobby> {
                    // Uses the class loader of PlayIllikoLobby to resolve the enum class named in
                    // the parcel; a null result throws at the !!.
                    override fun createFromParcel(parcel: Parcel): PlayIllikoLobby {
                        return PlayIllikoLobby(
                            id = parcel.readParcelable(PlayIllikoLobby::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<PlayIllikoLobby?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Data class wrapping one string id, so equality and hashCode follow that id.
     */
    data class PlayPack(
        val id: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayPack> =
                object : Parcelable.Creator<PlayPack> {
                    override fun createFromParcel(parcel: Parcel): PlayPack {
                        // A single readString matches the single writeString; null throws at the
                        // !!.
                        return PlayPack(
                            id = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<PlayPack?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object PlayPackLobby : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<PlayPackLobby> =
            object : Parcelable.Creator<PlayPackLobby> {
                override fun createFromParcel(parcel: Parcel): PlayPackLobby {
                    parcel.readInt()
                    return PlayPackLobby
                }

                override fun newArray(size: Int): kotlin.Array<PlayPackLobby?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object PrivacyCenter : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<PrivacyCenter> =
            object : Parcelable.Creator<PrivacyCenter> {
                override fun createFromParcel(parcel: Parcel): PrivacyCenter {
                    parcel.readInt()
                    return PrivacyCenter
                }

                override fun newArray(size: Int): kotlin.Array<PrivacyCenter?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Receipts : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Receipts> =
            object : Parcelable.Creator<Receipts> {
                override fun createFromParcel(parcel: Parcel): Receipts {
                    parcel.readInt()
                    return Receipts
                }

                override fun newArray(size: Int): kotlin.Array<Receipts?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Results : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Results> =
            object : Parcelable.Creator<Results> {
                override fun createFromParcel(parcel: Parcel): Results {
                    parcel.readInt()
                    return Results
                }

                override fun newArray(size: Int): kotlin.Array<Results?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the one-int parcel layout; createFromParcel below takes the fully qualified
     * Parcel, which is the same type.
     */
    data object Retail : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Retail> = object : Parcelable.Creator<Retail> {
            override fun createFromParcel(parcel: android.os.Parcel): Retail {
                parcel.readInt()
                return Retail
            }

            override fun newArray(size: Int): kotlin.Array<Retail?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Scan : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Scan> = object : Parcelable.Creator<Scan> {
            override fun createFromParcel(parcel: android.os.Parcel): Scan {
                parcel.readInt()
                return Scan
            }

            override fun newArray(size: Int): kotlin.Array<Scan?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Plain class with reference equality; its parcel holds two enum parcelables, type first and
     * lobbyID second.
     */
    class Search(
        val type: KNLobbyGameSearchTypeEnum,
        val lobbyID: KNLobbyIdEnum
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(type, flags)
            // lobbyID is written second, so it has to be read second; the two enums are of
            // different types, so a swapped order would fail when casting instead of quietly
            // mixing them up.
            parcel.writeParcelable(lobbyID, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Search> =
                object : Parcelable.Creator<Search> {
                    override fun createFromParcel(parcel: Parcel): Search {
                        // Both reads use the class loader of Search and the same left-to-right
                        // order as writeToParcel; either null throws at its !!.
                        return Search(
                            type = parcel.readParcelable(Search::class.java.classLoader)!!,
                            lobbyID = parcel.readParcelable(Search::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<Search?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Settings : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Settings> =
            object : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel): Settings {
                    parcel.readInt()
                    return Settings
                }

                override fun newArray(size: Int): kotlin.Array<Settings?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Statistics : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Statistics> =
            object : Parcelable.Creator<Statistics> {
                override fun createFromParcel(parcel: Parcel): Statistics {
                    parcel.readInt()
                    return Statistics
                }

                override fun newArray(size: Int): kotlin.Array<Statistics?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * As a data class, MivaTor compares by gameType, so a copy read from a parcel equals
     * the original.
     */
    data class MivaTor(
        val gameType: KNGameTypeEnum
    ) : RedirectionModel() {
        /**
         * Zero here too, since the only content is an enum parcelable.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The whole parcel is one nested parcelable, so adding a field to MivaTor means adding
            // a matching write here and a read in createFromParcel.
            parcel.writeParcelable(gameType, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MivaTor> =
                object : Parcelable.Creator<MivaTor> {
                    override fun createFromParcel(parcel: Parcel): MivaTor {
                        // Rebuilds the data class from the single enum; a null read throws at the
                        // !!.
                        return MivaTor(
                            gameType = parcel.readParcelable(MivaTor::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<MivaTor?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Subscription : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Subscription> =
            object : Parcelable.Creator<Subscription> {
                override fun createFromParcel(parcel: Parcel): Subscription {
                    parcel.readInt()
                    return Subscription
                }

                override fun newArray(size: Int): kotlin.Array<Subscription?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Data class holding one string, so a round-tripped copy equals the original when falconName
     * is equal.
     */
    data class TransactionHistory(
        val falconName: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(falconName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionHistory> =
                object : Parcelable.Creator<TransactionHistory> {
                    override fun createFromParcel(parcel: Parcel): TransactionHistory {
                        // One readString pairs with the one writeString; null throws at the !!.
                        return TransactionHistory(
                            falconName = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<TransactionHistory?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Singleton with the one-int parcel layout.
     */
    data object Vouchers : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<Vouchers> =
            object : Parcelable.Creator<Vouchers> {
                override fun createFromParcel(parcel: Parcel): Vouchers {
                    parcel.readInt()
                    return Vouchers
                }

                override fun newArray(size: Int): kotlin.Array<Vouchers?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }

    /**
     * Data class wrapping one URL; a round-tripped copy equals the original when the strings are
     * equal.
     */
    data class WebView(
        val url: String
    ) : RedirectionModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WebView> =
                object : Parcelable.Creator<WebView> {
                    override fun createFromParcel(parcel: Parcel): WebView {
                        // Reads back the single url string; a null at this position throws at the
                        // !! instead of building an instance with a null url.
                        return WebView(
                            url = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<WebView?> {
                        return kotlin.arrayOfNulls(size)
                    }
                }
        }
    }
}
