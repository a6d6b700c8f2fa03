/*
 * Represents the possible redirections as a sealed hierarchy, and each variant is moved through an
 * Android Parcel by hand-written Parcelable code. Variants that carry data write their fields in a
 * fixed order, and their CREATOR reads the fields back in that same order. The data objects write
 * one placeholder int, which their CREATOR reads and discards before returning the singleton.
 * Every CREATOR is marked @JvmField so that it compiles to a static field, which Android looks up
 * on the concrete class named by writeParcelable.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.design.model.HelpLayerModel

/**
 * The base class declares no CREATOR. A value typed as RecapRedirectionModel is restored through
 * the CREATOR of the subclass that wrote it, so a new subclass needs its own CREATOR,
 * describeContents and writeToParcel.
 */
sealed class RecapRedirectionModel: Parcelable {
    class Authenticate(val actionModel: ActionModel) : RecapRedirectionModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Authenticate> {
                override fun createFromParcel(parcel: Parcel): Authenticate {
                    // actionModel is non-null, so !! only fails when the parcel holds a null at
                    // this position, and it then throws NullPointerException instead of building
                    // an Authenticate with a missing model.
                    return Authenticate(parcel.readParcelable(Authenticate::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Authenticate?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Returning 0 declares that the parcel contains no file descriptors. Every variant in this
         * hierarchy does the same.
         */
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeParcelable(actionModel, flags) }
    }

    class OpenUrl(val url: String) : RecapRedirectionModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenUrl> {
                // readString gives null where null was written, and url cannot be null here, so !!
                // rejects such a parcel with a NullPointerException.
                override fun createFromParcel(parcel: Parcel): OpenUrl { return OpenUrl(parcel.readString()!!) }
                override fun newArray(size: Int): Array<OpenUrl?> { return arrayOfNulls(size) }
            }
        }
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(url) }
    }

    data object BetHistory : RecapRedirectionModel() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetHistory> {
            override fun createFromParcel(parcel: Parcel): BetHistory {
                // The int is discarded. Reading it keeps the parcel position aligned with the
                // placeholder written below. Returning the singleton keeps == checks and
                // when-branches on BetHistory working after a round trip.
                parcel.readInt()
                return BetHistory
            }
            override fun newArray(size: Int): Array<BetHistory?> { return arrayOfNulls(size) }
        }

        override fun describeContents(): Int { return 0; }
        /**
         * Writes a placeholder 1 to match the readInt in CREATOR. Removing either side alone
         * misaligns everything read after this object from the same parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    class JalvaRelDetails(val bet: KNSelsaRixProxy) : RecapRedirectionModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<JalvaRelDetails> {
                override fun createFromParcel(parcel: Parcel): JalvaRelDetails {
                    // The class loader of JalvaRelDetails is used to resolve the class name that
                    // writeParcelable stored for bet.
                    return JalvaRelDetails(parcel.readParcelable(JalvaRelDetails::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<JalvaRelDetails?> { return arrayOfNulls(size) }
            }
        }
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(bet, flags)
        }
    }

    class BetLimitReached(val url: String) : RecapRedirectionModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<BetLimitReached> {
                override fun createFromParcel(parcel: Parcel): BetLimitReached { return BetLimitReached(parcel.readString()!!) }
                override fun newArray(size: Int): Array<BetLimitReached?> { return arrayOfNulls(size) }
            }
        }
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(url) }
    }

    class OpenExplanation(val models: List<HelpLayerModel>): RecapRedirectionModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenExplanation> {
                override fun createFromParcel(parcel: Parcel): OpenExplanation {
                    // Rebuilds the list from the count written first. For two models A and B,
                    // writeToParcel writes 2, then A, then B, so repeat runs twice and appends A
                    // then B in their original order. A count of 0 yields an empty list.
                    return OpenExplanation(mutableListOf<HelpLayerModel>().apply {
                        repeat(parcel.readInt()) {
                            // The list holds only non-null HelpLayerModel, so a null element read
                            // back throws here.
                            add(parcel.readParcelable(OpenExplanation::class.java.classLoader)!!)
                        }
                    })
                }

                override fun newArray(size: Int): Array<OpenExplanation?> { return arrayOfNulls(size) }
            }
        }
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size must precede the elements because CREATOR reads it first to know how many
            // parcelables follow.
            parcel.writeInt(models.size)
            models.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    /**
     * Exit uses the same placeholder-int round trip as BetHistory, so its CREATOR always hands
     * back this one instance.
     */
    data object Exit : RecapRedirectionModel() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Exit> {
            override fun createFromParcel(parcel: Parcel): Exit {
                parcel.readInt()
                return Exit
            }
            override fun newArray(size: Int): Array<Exit?> { return arrayOfNulls(size) }
        }

        override fun describeContents(): Int { return 0; }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    /**
     * CreditInit writes the placeholder 1 and reads it back in the same way.
     */
    data object CreditInit : RecapRedirectionModel() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditInit> {
            override fun createFromParcel(parcel: Parcel): CreditInit {
                parcel.readInt()
                return CreditInit
            }
            override fun newArray(size: Int): Array<CreditInit?> { return arrayOfNulls(size) }
        }

        override fun describeContents(): Int { return 0; }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    data object BetLimitInit : RecapRedirectionModel() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetLimitInit> {
            override fun createFromParcel(parcel: Parcel): BetLimitInit {
                parcel.readInt()
                return BetLimitInit
            }
            override fun newArray(size: Int): Array<BetLimitInit?> { return arrayOfNulls(size) }
        }

        override fun describeContents(): Int { return 0; }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    /**
     * GoToPreparation follows the same placeholder scheme, so a write without the matching read
     * would shift later data.
     */
    data object GoToPreparation : RecapRedirectionModel() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoToPreparation> {
            override fun createFromParcel(parcel: Parcel): GoToPreparation {
                parcel.readInt()
                return GoToPreparation
            }
            override fun newArray(size: Int): Array<GoToPreparation?> { return arrayOfNulls(size) }
        }

        override fun describeContents(): Int { return 0; }
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    class ValidateBet(
        val bet: KNCaldaRioProxyWrapper,
        val gameType: KNGameTypeEnum,
        val mode: KNBetModeEnum
    ) : RecapRedirectionModel() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ValidateBet> {
                override fun createFromParcel(parcel: Parcel): ValidateBet {
                    // Arguments are read in exactly the order writeToParcel writes them: bet, then
                    // gameType, then the name of mode. Swapping any two would feed one field's
                    // bytes to another field's reader.
                    return ValidateBet(
                        parcel.readParcelable(ValidateBet::class.java.classLoader)!!,
                        parcel.readParcelable(ValidateBet::class.java.classLoader)!!,
                        KNBetModeEnum.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ValidateBet?> { return arrayOfNulls(size) }
            }
        }
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(bet, flags)
            // gameType goes through writeParcelable, so KNGameTypeEnum is itself Parcelable. mode,
            // by contrast, is stored as its name and restored with valueOf.
            parcel.writeParcelable(gameType, flags)
            parcel.writeString(mode.name)
        }
    }
}
