/*
 * Defines the actions the bet-draw detail feature passes around, and makes each one Parcelable so
 * it can be written into a Parcel. Cases with no data are Kotlin objects that write a single int 1
 * and read it back, returning the same singleton. Cases with a payload write that payload and
 * rebuild it in a secondary constructor that takes a Parcel. Each case exposes a static CREATOR,
 * either as a @JvmField property on an object or as a companion object named CREATOR. Reads must
 * mirror writes exactly, because a Parcel is read by position.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction

/**
 * Root of the action hierarchy. Because it is sealed and every case lives in this file, a when
 * over KNMineTiaAction can be exhaustive without an else branch, and adding a case makes such
 * whens fail to compile until the new case is handled.
 */
sealed class KNMineTiaAction : KNAction {

    // region glob
    object KNInit : KNMineTiaAction() {
        /**
         * Returns 0 because the object carries no file descriptor, so the CONTENTS_FILE_DESCRIPTOR
         * flag does not apply.
         */
        override fun describeContents() = 0
        /**
         * Writes one int as a placeholder, so the object takes a fixed four bytes in the Parcel.
         * The value 1 is not checked when it is read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<KNInit> = Creator()

        /**
         * A named nested class rather than an anonymous object. Its single instance is held in
         * CREATOR.
         */
        class Creator : Parcelable.Creator<KNInit> {
            // Consumes the placeholder int so later reads from the same Parcel stay aligned, then
            // returns the singleton itself. Identity checks such as === or is on KNInit therefore
            // still hold after a round trip. Dropping the readInt would shift every following
            // field by four bytes.
            override fun createFromParcel(parcel: Parcel) = KNInit.also { parcel.readInt() }

            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects for typed array reads.
            override fun newArray(size: Int) = arrayOfNulls<KNInit>(size)
        }
    }

    /**
     * Carries the bet the screen starts from. As a data class, its equals and hashCode follow bet.
     */
    data class KNInitWithBet(val bet: KNBetProxy) : KNMineTiaAction() {

        /**
         * Rebuilds the action from a Parcel written by writeToParcel below. readParcelable
         * resolves the stored class name through this class's loader, and the !! turns a null
         * entry into a NullPointerException instead of a null bet.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(KNInitWithBet::class.java.classLoader)!!)

        /**
         * writeParcelable stores the bet's class name ahead of its fields, which lets
         * readParcelable in the constructor find the matching creator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(bet, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<KNInitWithBet> {
            override fun createFromParcel(parcel: Parcel) = KNInitWithBet(parcel)
            override fun newArray(size: Int) = arrayOfNulls<KNInitWithBet>(size)
        }
    }

    /**
     * Uses the same one-int placeholder scheme as KNInit, as does every payload-free object in
     * this file.
     */
    object KNEdit : KNMineTiaAction() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<KNEdit> = Creator()

        class Creator : Parcelable.Creator<KNEdit> {
            override fun createFromParcel(parcel: Parcel) = KNEdit.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<KNEdit>(size)
        }
    }

    /**
     * This singleton is distinct from the KNScreenView nested in KNBetJalvaRelDeleteAction, so the
     * two never compare equal and a when must name the one it means.
     */
    object KNScreenView : KNMineTiaAction() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<KNScreenView> = Creator()

        class Creator : Parcelable.Creator<KNScreenView> {
            override fun createFromParcel(parcel: Parcel) = KNScreenView.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<KNScreenView>(size)
        }
    }
    // endregion

    // region action routing
    sealed class KNRouting : KNMineTiaAction() {
        /**
         * Nesting here only scopes the name. This case and the other cases in KNRouting extend
         * KNMineTiaAction directly, so they are not KNRouting instances.
         */
        data class KNMineTia(val betDraw: KNMineTiaDrawProxy) : KNMineTiaAction() {

            /**
             * Reads the draw directly through its CREATOR, with no class name in front. This
             * matches writeToParcel below, which flattens betDraw straight into the Parcel. The
             * two sides must stay paired: switching only one of them to writeParcelable or
             * readParcelable would misread the bytes.
             */
            constructor(parcel: Parcel) : this(KNMineTiaDrawProxy.CREATOR.createFromParcel(parcel))

            /**
             * Delegates the whole payload to betDraw, so this action occupies exactly the bytes
             * that KNMineTiaDrawProxy writes.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = betDraw.writeToParcel(parcel, flags)

            override fun describeContents(): Int = 0

            /**
             * Also a companion named CREATOR. createFromParcel defers to the Parcel constructor,
             * so the reading logic lives in one place.
             */
            companion object CREATOR : Parcelable.Creator<KNMineTia> {
                override fun createFromParcel(parcel: Parcel): KNMineTia = KNMineTia(parcel)
                override fun newArray(size: Int): Array<KNMineTia?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries which explanation to show. writeParcelable below only compiles if
         * KNBetExplanationEnum is Parcelable, so the enum travels with its class name like the bet
         * above.
         */
        data class KNOpenHelpLayer(val id: KNBetExplanationEnum) : KNMineTiaAction() {

            /**
             * Uses the same readParcelable-then-!! scheme as KNInitWithBet, so a null entry fails
             * at read time.
             */
            constructor(parcel: Parcel) : this(parcel.readParcelable(KNOpenHelpLayer::class.java.classLoader)!!)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(id, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<KNOpenHelpLayer> {
                override fun createFromParcel(parcel: Parcel): KNOpenHelpLayer = KNOpenHelpLayer(parcel)
                override fun newArray(size: Int): Array<KNOpenHelpLayer?> = arrayOfNulls(size)
            }
        }

        /**
         * A payload-free routing case using the placeholder int. Its createFromParcel returns the
         * one shared instance.
         */
        object KNContactServiceClient : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNContactServiceClient> = Creator()

            class Creator : Parcelable.Creator<KNContactServiceClient> {
                override fun createFromParcel(parcel: Parcel) = KNContactServiceClient.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNContactServiceClient>(size)
            }
        }

        object KNCloseDrawDetails : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNCloseDrawDetails> = Creator()

            class Creator : Parcelable.Creator<KNCloseDrawDetails> {
                override fun createFromParcel(parcel: Parcel) = KNCloseDrawDetails.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNCloseDrawDetails>(size)
            }
        }

        /**
         * KNCloseDrawDetails and this object are separate singletons with identical parcel bytes.
         * The Parcel itself does not tell them apart; whichever CREATOR the reader uses decides
         * the result.
         */
        object KNOpenDrawDetails : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNOpenDrawDetails> = Creator()

            class Creator : Parcelable.Creator<KNOpenDrawDetails> {
                override fun createFromParcel(parcel: Parcel) = KNOpenDrawDetails.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNOpenDrawDetails>(size)
            }
        }

        /**
         * Like the other routing objects, this one extends KNMineTiaAction. Code can therefore
         * match it directly under the root, without going through KNRouting.
         */
        object KNPlay : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNPlay> = Creator()

            class Creator : Parcelable.Creator<KNPlay> {
                override fun createFromParcel(parcel: Parcel) = KNPlay.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNPlay>(size)
            }
        }

        object KNRewatch : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNRewatch> = Creator()

            class Creator : Parcelable.Creator<KNRewatch> {
                override fun createFromParcel(parcel: Parcel) = KNRewatch.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNRewatch>(size)
            }
        }
    }
    // endregion

    // region grid
    sealed class KNGridAction : KNMineTiaAction() {
        /**
         * The only case in this file that extends the grouping sealed class it is nested in, so a
         * when over KNGridAction sees exactly this one subtype.
         */
        data class KNFavorite(val grid: KNBetGridProxy) : KNGridAction() {

            /**
             * Reads back the grid written by writeParcelable in writeToParcel. A null entry fails
             * on the !!.
             */
            constructor(parcel: Parcel) : this(parcel.readParcelable(KNFavorite::class.java.classLoader)!!)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(grid, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<KNFavorite> {
                override fun createFromParcel(parcel: Parcel): KNFavorite = KNFavorite(parcel)
                override fun newArray(size: Int): Array<KNFavorite?> = arrayOfNulls(size)
            }
        }
    }
    // endregion

    // region screen action
    sealed class KNBetDrawDetailsAction : KNMineTiaAction() {
        /**
         * Like the routing cases, these selection objects extend KNMineTiaAction, not
         * KNBetDrawDetailsAction.
         */
        object KNSelect2ndDraw : KNMineTiaAction() {
            /**
             * A selection object using the placeholder-int scheme. Reading it back yields the same
             * instance, so identity comparisons against it keep working after the Parcel round
             * trip.
             */
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNSelect2ndDraw> = Creator()

            class Creator : Parcelable.Creator<KNSelect2ndDraw> {
                override fun createFromParcel(parcel: Parcel) = KNSelect2ndDraw.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNSelect2ndDraw>(size)
            }
        }

        object KNSelectJokerPlus : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNSelectJokerPlus> = Creator()

            class Creator : Parcelable.Creator<KNSelectJokerPlus> {
                override fun createFromParcel(parcel: Parcel) = KNSelectJokerPlus.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNSelectJokerPlus>(size)
            }
        }

        object KNSelectMyMillion : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNSelectMyMillion> = Creator()

            class Creator : Parcelable.Creator<KNSelectMyMillion> {
                override fun createFromParcel(parcel: Parcel) = KNSelectMyMillion.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNSelectMyMillion>(size)
            }
        }

        object KNSelectNumbers : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNSelectNumbers> = Creator()

            class Creator : Parcelable.Creator<KNSelectNumbers> {
                override fun createFromParcel(parcel: Parcel) = KNSelectNumbers.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNSelectNumbers>(size)
            }
        }

        /**
         * The last of the five selection objects. All five write the same single int, so only the
         * CREATOR used on read decides which one comes back.
         */
        object KNSelectRaffle : KNMineTiaAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNSelectRaffle> = Creator()

            class Creator : Parcelable.Creator<KNSelectRaffle> {
                override fun createFromParcel(parcel: Parcel) = KNSelectRaffle.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<KNSelectRaffle>(size)
            }
        }
    }
    // endregion

    // region Abo plus delete
    sealed class KNBetJalvaRelDeleteAction : KNMineTiaAction() {
        /**
         * This shadows the outer KNInit inside KNBetJalvaRelDeleteAction, and KNScreenView below
         * does the same. Code outside must qualify them, for example
         * KNBetJalvaRelDeleteAction.KNInit, to reach these objects rather than the top-level ones.
         */
        object KNInit : KNBetJalvaRelDeleteAction() {
            /**
             * A payload-free object like the outer ones, but within this sealed class's scope the
             * simple name KNInit refers to this nested object.
             */
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNInit> = Creator()

            class Creator : Parcelable.Creator<KNInit> {
                // Here KNInit resolves to the nested object, so unparceling yields the delete-flow
                // instance, not the top-level KNInit.
                override fun createFromParcel(parcel: Parcel) = KNInit.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<KNInit>(size)
            }
        }

        /**
         * The same shadowing applies: the Creator below returns this nested KNScreenView.
         */
        object KNScreenView : KNBetJalvaRelDeleteAction() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<KNScreenView> = Creator()

            class Creator : Parcelable.Creator<KNScreenView> {
                override fun createFromParcel(parcel: Parcel) = KNScreenView.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<KNScreenView>(size)
            }
        }

        // region routing
        sealed class KNRouting : KNBetJalvaRelDeleteAction() {

            /**
             * These objects extend KNBetJalvaRelDeleteAction, not this KNRouting. A when over
             * KNBetJalvaRelDeleteAction therefore lists them alongside KNInit and KNScreenView.
             */
            object KNCancel : KNBetJalvaRelDeleteAction() {
                /**
                 * Uses the placeholder-int scheme, and createFromParcel below returns this shared
                 * instance.
                 */
                override fun describeContents() = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

                @JvmField
                val CREATOR: Parcelable.Creator<KNCancel> = Creator()

                class Creator : Parcelable.Creator<KNCancel> {
                    // The parameter is named source here, but it reads the same single int as the
                    // other creators.
                    override fun createFromParcel(source: Parcel) = KNCancel.also { source.readInt() }
                    override fun newArray(size: Int) = arrayOfNulls<KNCancel>(size)
                }
            }

            object KNDelete : KNBetJalvaRelDeleteAction() {
                override fun describeContents() = 0
                /**
                 * Writes the same one-int placeholder, here to dest. The int only fills the slot
                 * that Creator reads back.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

                @JvmField
                val CREATOR: Parcelable.Creator<KNDelete> = Creator()

                class Creator : Parcelable.Creator<KNDelete> {
                    // Declares its return type explicitly. It behaves like the other creators and
                    // returns the shared KNDelete after consuming the placeholder.
                    override fun createFromParcel(source: Parcel): KNDelete = KNDelete.also { source.readInt() }
                    override fun newArray(size: Int) = arrayOfNulls<KNDelete>(size)
                }
            }

            /**
             * The last case of the delete flow. Like KNCancel and KNDelete, it round-trips as a
             * single int and comes back as the same object.
             */
            object KNInfoDelete : KNBetJalvaRelDeleteAction() {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

                @JvmField
                val CREATOR: Parcelable.Creator<KNInfoDelete> = Creator()

                class Creator : Parcelable.Creator<KNInfoDelete> {
                    override fun createFromParcel(source: Parcel): KNInfoDelete = KNInfoDelete.also { source.readInt() }
                    override fun newArray(size: Int) = arrayOfNulls<KNInfoDelete>(size)
                }
            }
        }
        // endregion
    }
    // endregion
}
