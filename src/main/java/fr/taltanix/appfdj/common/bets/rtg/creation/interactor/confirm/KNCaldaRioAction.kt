/*
 * Defines the closed set of actions handled in this part of bet creation, and lets each one be
 * written to and rebuilt from an Android Parcel. Every concrete variant implements Parcelable.
 * Variants that carry data write their fields in a fixed order, and their CREATOR reads them back
 * in that same order. Their equals, hashCode and toString are hand-written, so two actions with
 * equal payloads compare equal. Singleton variants write one int marker, and their creator reads
 * and discards it before returning the shared instance. Navigation actions sit under the nested
 * sealed KNRouting, so they can be matched as one group or one by one.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy

/**
 * Sealed, so every action is one of the subclasses declared here, and a when over KNCaldaRioAction
 * can be exhaustive without an else branch; it declares no members of its own beyond implementing
 * KNAction.
 */
sealed class KNCaldaRioAction: KNAction {
    /**
     * Carries an optional bet recap. The default null lets it be built with no bet, and that null
     * survives the parcel round trip because writeParcelable records a null marker that
     * readParcelable turns back into null.
     */
    class Init(private val bet: KNBetRecapDemat? = null): KNCaldaRioAction(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(bet, flags)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel; every variant below
         * returns the same value for the same reason.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality depends only on bet, so two Init instances built from equal recaps compare
         * equal even when they are different objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Init) return false

            if (bet != other.bet) return false

            return true
        }

        override fun hashCode(): Int {
            // A null bet hashes to 0, which keeps hashCode consistent with equals treating two
            // Init with null bets as equal.
            return bet?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Init(bet=$bet)"
        }

        /**
         * Naming the companion object CREATOR makes Kotlin emit a static field of that name on
         * Init, which is where the parcel machinery looks for the creator; every data-carrying
         * variant below uses the same pattern.
         */
        companion object CREATOR: Parcelable.Creator<Init>{
            override fun createFromParcel(parcel: Parcel): Init {
                // Reads with Init's class loader so the recap's own creator can be resolved; the
                // result stays nullable and is passed as is, so a parcel written with no bet
                // yields Init with bet null.
                return Init(parcel.readParcelable(Init::class.java.classLoader))
            }

            /**
             * Returns an array of the requested size filled with nulls, for Parcel to use when
             * reading arrays of Init.
             */
            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A stateless singleton: the object has one instance, so createFromParcel returns it instead
     * of building a new one, and identity equality is enough.
     */
    object KNScreenView: KNCaldaRioAction(), Parcelable{
        @JvmField
        val CREATOR: Parcelable.Creator<KNScreenView> = Creator()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single int marker; Creator.createFromParcel consumes exactly one int, so
            // the two must change together or anything read after this action from the same parcel
            // would be shifted.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator: Parcelable.Creator<KNScreenView>{
            override fun createFromParcel(parcel: Parcel): KNScreenView {
                // The value is discarded; the read only advances the parcel past the marker
                // written by writeToParcel.
                parcel.readInt()
                return KNScreenView
            }

            override fun newArray(size: Int): Array<KNScreenView?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Groups the navigation actions under one sealed type, so code can first test for KNRouting
     * and then branch exhaustively over the destinations below.
     */
    sealed class KNRouting(private val tracking: KNDrupalTrackingProxy? = null): KNCaldaRioAction() {

        /**
         * proxy is required and tracking is optional. Both are written in that order and
         * createFromParcel reads them in the same order, so adding a field means changing both
         * methods together.
         */
        class KNOpenNewIllikoGame(val proxy: KNDeeplinkProxy.KNPlayIllikoProxy,
                                  private val tracking: KNDrupalTrackingProxy?): KNRouting(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(proxy, flags)
                // A null tracking is written as a null marker, so it reads back as null rather
                // than failing.
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNOpenNewIllikoGame) return false

                if (proxy != other.proxy) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                // Combines the two fields with the usual 31 multiplier: with a proxy hash of 7 and
                // a null tracking the result is 31 * 7 + 0 = 217, and with a tracking hash of 3 it
                // would be 220.
                var result = proxy.hashCode()
                result = 31 * result + (tracking?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KNOpenNewIllikoGame(proxy=$proxy, tracking=$tracking)"
            }

            companion object CREATOR : Parcelable.Creator<KNOpenNewIllikoGame> {
                override fun createFromParcel(parcel: Parcel): KNOpenNewIllikoGame {
                    // The !! on the first read throws NullPointerException if the parcel holds
                    // null in the proxy slot. writeToParcel always writes the non-null proxy
                    // there, so a round trip through this class satisfies it, while the second
                    // read stays nullable for tracking.
                    return KNOpenNewIllikoGame(parcel.readParcelable(KNOpenNewIllikoGame::class.java.classLoader)!!,
                        parcel.readParcelable(KNOpenNewIllikoGame::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNOpenNewIllikoGame?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same field order, equality and hashing as KNOpenNewIllikoGame, differing only in the
         * proxy type it carries.
         */
        class KNOpenNewGame(val proxy: KNDeeplinkProxy.KNPlayProxy,
                            private val tracking: KNDrupalTrackingProxy?): KNRouting(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(proxy, flags)
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNOpenNewGame) return false

                if (proxy != other.proxy) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                var result = proxy.hashCode()
                result = 31 * result + (tracking?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KNOpenNewGame(proxy=$proxy, tracking=$tracking)"
            }

            companion object CREATOR : Parcelable.Creator<KNOpenNewGame> {
                override fun createFromParcel(parcel: Parcel): KNOpenNewGame {
                    return KNOpenNewGame(parcel.readParcelable(KNOpenNewGame::class.java.classLoader)!!,
                        parcel.readParcelable(KNOpenNewGame::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNOpenNewGame?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Only tracking travels with this action, and it may be null, so equality and hashing
         * depend on tracking alone, with null hashing to 0.
         */
        class KNNewBet(private val tracking: KNDrupalTrackingProxy? = null): KNRouting(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNNewBet) return false

                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                return tracking?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "KNNewBet(tracking=$tracking)"
            }

            companion object CREATOR : Parcelable.Creator<KNNewBet> {
                override fun createFromParcel(parcel: Parcel): KNNewBet {
                    // The read stays nullable, so a KNNewBet written without tracking is rebuilt
                    // with tracking null.
                    return KNNewBet(parcel.readParcelable(KNNewBet::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNNewBet?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Payload-free singleton following the same one-int marker protocol as KNScreenView; it
         * carries no tracking.
         */
        object KNBetHistory: KNRouting(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<KNBetHistory> = Creator()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator: Parcelable.Creator<KNBetHistory>{
                override fun createFromParcel(parcel: Parcel): KNBetHistory {
                    // Discards the marker written by writeToParcel so the parcel position stays
                    // aligned.
                    parcel.readInt()
                    return KNBetHistory
                }

                override fun newArray(size: Int): Array<KNBetHistory?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Another payload-free singleton. Its parcel form is the same single int as the other
         * singletons, so the creator chosen at read time, not the data, decides which object comes
         * back.
         */
        object KNJalvaRelHistory: KNRouting(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<KNJalvaRelHistory> = Creator()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator: Parcelable.Creator<KNJalvaRelHistory>{
                override fun createFromParcel(parcel: Parcel): KNJalvaRelHistory {
                    parcel.readInt()
                    return KNJalvaRelHistory
                }

                override fun newArray(size: Int): Array<KNJalvaRelHistory?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike the other deeplink routings, tracking defaults to null here, so callers may omit
         * it; the parcel layout is still deeplink first, then tracking.
         */
        class KNWebview(val deeplink: KNDeeplinkProxy.KNWebviewProxy,
                        private val tracking: KNDrupalTrackingProxy? = null): KNRouting(), Parcelable{
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNWebview) return false

                if (deeplink != other.deeplink) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                var result = deeplink.hashCode()
                result = 31 * result + (tracking?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KNWebview(deeplink=$deeplink, tracking=$tracking)"
            }

            companion object CREATOR: Parcelable.Creator<KNWebview>{
                override fun createFromParcel(parcel: Parcel): KNWebview {
                    // The deeplink read uses !! to match the non-null constructor parameter, and
                    // tracking is read second, in the order writeToParcel wrote it.
                    return KNWebview(parcel.readParcelable(KNWebview::class.java.classLoader)!!,
                        parcel.readParcelable(KNWebview::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNWebview?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries a required deeplink proxy and an optional tracking. tracking has no default, so
         * callers must pass it explicitly, even when it is null.
         */
        class KNDaldeRel(val deeplink: KNDeeplinkProxy.KNDaldeRelProxy,
                          private val tracking: KNDrupalTrackingProxy?): KNRouting(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNDaldeRel) return false

                if (deeplink != other.deeplink) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                // Same 31-based combination as the other routings: the deeplink hash first, then
                // tracking, counted as 0 when null.
                var result = deeplink.hashCode()
                result = 31 * result + (tracking?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KNDaldeRel(deeplink=$deeplink, tracking=$tracking)"
            }

            companion object CREATOR: Parcelable.Creator<KNDaldeRel>{
                override fun createFromParcel(parcel: Parcel): KNDaldeRel {
                    return KNDaldeRel(parcel.readParcelable(KNDaldeRel::class.java.classLoader)!!,
                        parcel.readParcelable(KNDaldeRel::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNDaldeRel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds the external URL proxy and optional tracking, using the same
         * deeplink-then-tracking parcel order as KNWebview and KNDaldeRel.
         */
        class KNExternalUrl(val deeplink: KNDeeplinkProxy.KNExternalUrlProxy,
                            private val tracking: KNDrupalTrackingProxy?): KNRouting(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNExternalUrl) return false

                if (deeplink != other.deeplink) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                var result = deeplink.hashCode()
                result = 31 * result + (tracking?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KNExternalUrl(deeplink=$deeplink, tracking=$tracking)"
            }

            companion object CREATOR: Parcelable.Creator<KNExternalUrl>{
                override fun createFromParcel(parcel: Parcel): KNExternalUrl {
                    // Throws NullPointerException through !! if the deeplink slot holds null;
                    // tracking may legitimately come back null.
                    return KNExternalUrl(parcel.readParcelable(KNExternalUrl::class.java.classLoader)!!,
                        parcel.readParcelable(KNExternalUrl::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNExternalUrl?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same two-field layout as the other game-opening routings, carrying the proxy type for
         * this game.
         */
        class KNOpenNewBingoGame(val proxy: KNDeeplinkProxy.KNPlayBingoProxy,
                                 private val tracking: KNDrupalTrackingProxy?): KNRouting(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(proxy, flags)
                parcel.writeParcelable(tracking, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNOpenNewBingoGame) return false

                if (proxy != other.proxy) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                var result = proxy.hashCode()
                result = 31 * result + (tracking?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KNOpenNewBingoGame(proxy=$proxy, tracking=$tracking)"
            }

            companion object CREATOR: Parcelable.Creator<KNOpenNewBingoGame>{
                override fun createFromParcel(parcel: Parcel): KNOpenNewBingoGame {
                    // Reads proxy then tracking with this class's loader, mirroring writeToParcel;
                    // only the proxy read is forced non-null.
                    return KNOpenNewBingoGame(parcel.readParcelable(KNOpenNewBingoGame::class.java.classLoader)!!,
                        parcel.readParcelable(KNOpenNewBingoGame::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<KNOpenNewBingoGame?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A singleton action declared outside KNRouting, so a KNRouting branch does not match it, even
     * though it uses the same one-int marker protocol.
     */
    object KNOpenCappedGrids: KNCaldaRioAction(), Parcelable{
        @JvmField
        val CREATOR: Parcelable.Creator<KNOpenCappedGrids> = Creator()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator: Parcelable.Creator<KNOpenCappedGrids>{
            override fun createFromParcel(parcel: Parcel): KNOpenCappedGrids {
                // Consumes the marker written by writeToParcel and returns the single instance.
                parcel.readInt()
                return KNOpenCappedGrids
            }

            override fun newArray(size: Int): Array<KNOpenCappedGrids?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries which explanation to show. id is written with writeParcelable, which requires
     * KNBetExplanationEnum to be Parcelable, and it is read back with this class's class loader.
     */
    class KNOpenHelpLayer(val id: KNBetExplanationEnum): KNCaldaRioAction(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(id, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNOpenHelpLayer) return false

            // Equality follows id alone, so two help-layer actions for the same explanation are
            // equal.
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // id is non-null, so its hashCode is used directly with no null fallback.
            return id.hashCode()
        }

        override fun toString(): String {
            return "KNOpenHelpLayer(id=$id)"
        }

        companion object CREATOR: Parcelable.Creator<KNOpenHelpLayer>{
            override fun createFromParcel(parcel: Parcel): KNOpenHelpLayer {
                // Uses !! because id is non-null; a parcel holding null in this slot throws
                // NullPointerException here.
                return KNOpenHelpLayer(parcel.readParcelable(KNOpenHelpLayer::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<KNOpenHelpLayer?> {
                return arrayOfNulls(size)
            }
        }

    }
}
