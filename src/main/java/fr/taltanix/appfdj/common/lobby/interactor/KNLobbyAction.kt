/*
 * Models the actions that the lobby interactor handles as one closed KNAction hierarchy, with each
 * case made Parcelable by hand so it can travel in a Parcel and come back as an equal value. The
 * three singleton cases each write a single int marker and unparcel to the same object. The
 * KNRouting cases write their deeplink proxy, when they have one, and then their nullable tracking
 * proxy. KNOpenRefine, KNSearch and KNRefine write an enum instead, and KNRefine also writes a
 * list of game strings. In every case the CREATOR must read the values in exactly the order that
 * writeToParcel wrote them, because a Parcel stores no field names and one shifted read misparses
 * every later slot.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

/**
 * Being sealed, every direct subclass is declared here, so a `when` over KNLobbyAction can be
 * exhaustive without an else branch. Adding a case makes every such `when` fail to compile until
 * it handles the new case.
 */
sealed class KNLobbyAction : KNAction {
    /**
     * Singleton action with no data. It is parceled only so it can go where a Parcelable is
     * needed, and unparceling returns this same instance rather than a copy.
     */
    object KNInitLobby : KNLobbyAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<KNInitLobby> = object : Parcelable.Creator<KNInitLobby> {
            // The int read here is thrown away, so any marker value decodes. The read is still
            // needed to move the parcel position past the slot that writeToParcel filled.
            override fun createFromParcel(source: Parcel): KNInitLobby {
                // Consume the marker written by writeToParcel
                source.readInt()
                return KNInitLobby
            }

            // Parcel uses this to build typed arrays. Every slot starts null and is filled later
            // by createFromParcel.
            override fun newArray(size: Int): Array<KNInitLobby?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a placeholder int so that the object takes up one slot. If this write were
         * removed while the readInt in createFromParcel stayed, that read would consume the next
         * value in a shared parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Returns a fixed label in place of the default class-plus-hash form, so log output stays
         * readable and stable.
         */
        override fun toString(): String {
            return "KNInitLobby"
        }

        /**
         * Only one instance exists, so the identity test already decides the common case. The type
         * check accepts any KNInitLobby reference, and this object is the only such reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNInitLobby) return false
            return true
        }

        /**
         * A fixed constant meets the hashCode contract here because equals treats every
         * KNInitLobby reference as equal. Unlike an identity hash, it also stays the same from one
         * run to the next.
         */
        override fun hashCode(): Int {
            return -230940443
        }
    }

    /**
     * Second singleton with no data. It uses the same one-int marker and identity-preserving read
     * as KNInitLobby.
     */
    object KNScreenView : KNLobbyAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<KNScreenView> = object : Parcelable.Creator<KNScreenView> {
            // Discards the marker and returns the object itself, so `===` checks against
            // KNScreenView still hold after a round trip.
            override fun createFromParcel(source: Parcel): KNScreenView {
                // Consume the marker written by writeToParcel
                source.readInt()
                return KNScreenView
            }

            override fun newArray(size: Int): Array<KNScreenView?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must stay paired with the single readInt in createFromParcel. Writing more or fewer
         * values would throw off anything parceled after this object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString(): String {
            return "KNScreenView"
        }

        /**
         * Equality comes down to being this object. A round-tripped value compares equal because
         * createFromParcel returns the same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNScreenView) return false
            return true
        }

        /**
         * Any fixed value would agree with the equals above, which accepts every KNScreenView.
         */
        override fun hashCode(): Int {
            return 960000210
        }
    }

    /**
     * Third singleton with no data. Its parceling, equality and hashing follow the same pattern as
     * the other two objects.
     */
    object KNUpdateLobbyRiskyGames : KNLobbyAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<KNUpdateLobbyRiskyGames> = object : Parcelable.Creator<KNUpdateLobbyRiskyGames> {
            // Same marker discard as the other singletons. The object is returned as is, not
            // rebuilt.
            override fun createFromParcel(source: Parcel): KNUpdateLobbyRiskyGames {
                // Consume the marker written by writeToParcel
                source.readInt()
                return KNUpdateLobbyRiskyGames
            }

            override fun newArray(size: Int): Array<KNUpdateLobbyRiskyGames?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * One int, which createFromParcel reads back and drops.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString(): String {
            return "KNUpdateLobbyRiskyGames"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNUpdateLobbyRiskyGames) return false
            return true
        }

        /**
         * Constant hash that agrees with an equals accepting every KNUpdateLobbyRiskyGames.
         */
        override fun hashCode(): Int {
            return 380050307
        }
    }

    /**
     * Base of the navigation actions, with tracking defaulting to null. Subclasses that declare
     * their own `override val tracking` call KNRouting() with no argument, so the base stores null
     * and every read goes through the subclass getter. KNOpenRefine and KNSearch do not override
     * it, so their tracking is always null.
     */
    sealed class KNRouting(open val tracking: KNDrupalTrackingProxy? = null) : KNLobbyAction() {
        /**
         * Route whose equality, hashing and parcel contents all come from the single nullable
         * tracking field. Two instances with equal tracking compare equal.
         */
        data class KNAuthentication(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(),
            Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // writeParcelable accepts null and records a null marker, which readParcelable
                // turns back into null. A missing tracking value therefore round-trips with no
                // special handling.
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNAuthentication> = object : Parcelable.Creator<KNAuthentication> {
                    // The class loader of this class is passed to readParcelable so it can resolve
                    // the concrete tracking class named in the parcel. The result goes straight
                    // into the constructor, null included.
                    override fun createFromParcel(source: Parcel): KNAuthentication =
                        KNAuthentication(source.readParcelable(KNAuthentication::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNAuthentication?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same one-field layout as KNAuthentication: the parcel holds only the nullable tracking
         * proxy.
         */
        data class KNBAV(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // A single slot, matched by the single read in createFromParcel.
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNBAV> = object : Parcelable.Creator<KNBAV> {
                    override fun createFromParcel(source: Parcel): KNBAV =
                        KNBAV(source.readParcelable(KNBAV::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNBAV?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNCredit(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNCredit> = object : Parcelable.Creator<KNCredit> {
                    override fun createFromParcel(source: Parcel): KNCredit =
                        KNCredit(source.readParcelable(KNCredit::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNCredit?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Route with a required deeplink proxy plus optional tracking. Tracking has no default, so
         * callers must pass it, even if only as null.
         */
        data class KNExternalApp(
            val deeplink: KNDeeplinkProxy.KNExternalApp,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            /**
             * Order matters: the deeplink goes first and tracking second, mirrored by the two
             * reads in createFromParcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNExternalApp> = object : Parcelable.Creator<KNExternalApp> {
                    // The first read is forced non-null with `!!`. writeToParcel always stores a
                    // non-null deeplink first, so a null in that slot means the parcel was not
                    // written by this class or is misaligned, and it fails with a
                    // NullPointerException. The second read may return null.
                    override fun createFromParcel(source: Parcel): KNExternalApp =
                        KNExternalApp(
                            source.readParcelable(KNExternalApp::class.java.classLoader)!!,
                            source.readParcelable(KNExternalApp::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNExternalApp?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same two-slot layout as KNExternalApp, with the URL proxy in the first slot.
         */
        data class KNExternalUrl(
            val deeplink: KNDeeplinkProxy.KNExternalUrlProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNExternalUrl> = object : Parcelable.Creator<KNExternalUrl> {
                    // Both reads use this class's loader to resolve the proxy classes. Their order
                    // must keep matching the write order above.
                    override fun createFromParcel(source: Parcel): KNExternalUrl =
                        KNExternalUrl(
                            source.readParcelable(KNExternalUrl::class.java.classLoader)!!,
                            source.readParcelable(KNExternalUrl::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNExternalUrl?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNFavorites(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNFavorites> = object : Parcelable.Creator<KNFavorites> {
                    override fun createFromParcel(source: Parcel): KNFavorites =
                        KNFavorites(source.readParcelable(KNFavorites::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNFavorites?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Deeplink-plus-tracking route with the same slot order: deeplink, then tracking.
         */
        data class KNDaldeRel(
            val deeplink: KNDeeplinkProxy.KNDaldeRelProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNDaldeRel> = object : Parcelable.Creator<KNDaldeRel> {
                    // The deeplink read is asserted non-null, while the tracking read may return
                    // null.
                    override fun createFromParcel(source: Parcel): KNDaldeRel =
                        KNDaldeRel(
                            source.readParcelable(KNDaldeRel::class.java.classLoader)!!,
                            source.readParcelable(KNDaldeRel::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNDaldeRel?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route. The default of null lets callers build it with no argument.
         */
        data class KNHistory(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNHistory> = object : Parcelable.Creator<KNHistory> {
                    override fun createFromParcel(source: Parcel): KNHistory =
                        KNHistory(source.readParcelable(KNHistory::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNHistory?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route. KNHome() and KNHome(null) are equal, and both parcel as a single
         * null slot.
         */
        data class KNHome(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNHome> = object : Parcelable.Creator<KNHome> {
                    override fun createFromParcel(source: Parcel): KNHome =
                        KNHome(source.readParcelable(KNHome::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNHome?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNMySpace(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNMySpace> = object : Parcelable.Creator<KNMySpace> {
                    override fun createFromParcel(source: Parcel): KNMySpace =
                        KNMySpace(source.readParcelable(KNMySpace::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNMySpace?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Route keyed by a carousel type instead of tracking. It calls KNRouting(), so tracking
         * reads as null, and nothing about tracking is written to the parcel.
         */
        data class KNOpenRefine(val type: KNDrupalWidgetCarouselTypeEnum) :
            KNRouting(), Parcelable {
            override fun describeContents(): Int = 0

            /**
             * The enum is written by constant name, not ordinal. Reordering the enum's constants
             * leaves what is read back unchanged, but renaming a constant does not.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNOpenRefine> = object : Parcelable.Creator<KNOpenRefine> {
                    // valueOf needs an exact name match and throws IllegalArgumentException for a
                    // name that is not a KNDrupalWidgetCarouselTypeEnum constant. The `!!` throws
                    // if the slot held a null string, which this writeToParcel never writes.
                    override fun createFromParcel(parcel: Parcel): KNOpenRefine =
                        KNOpenRefine(type = KNDrupalWidgetCarouselTypeEnum.valueOf(parcel.readString()!!))

                    override fun newArray(size: Int): Array<KNOpenRefine?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The deeplink is private but still in the primary constructor. It therefore takes part in
         * equals, hashCode, copy and parceling; outside code just cannot read it.
         */
        data class KNPassVirementGagnant(
            private val deeplink: KNDeeplinkProxy.KNPassVirementGagnantProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            /**
             * Deeplink, then tracking, matching the read order below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPassVirementGagnant> = object : Parcelable.Creator<KNPassVirementGagnant> {
                    // Both reads use this class's loader, and only the first one is asserted
                    // non-null.
                    override fun createFromParcel(source: Parcel): KNPassVirementGagnant =
                        KNPassVirementGagnant(
                            source.readParcelable(KNPassVirementGagnant::class.java.classLoader)!!,
                            source.readParcelable(KNPassVirementGagnant::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPassVirementGagnant?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Play route: a required play proxy plus optional tracking, parceled in that order.
         */
        data class KNPlay(val deeplink: KNDeeplinkProxy.KNPlayProxy, override val tracking: KNDrupalTrackingProxy?) :
            KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The deeplink slot comes first and must stay first to match createFromParcel.
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlay> = object : Parcelable.Creator<KNPlay> {
                    override fun createFromParcel(source: Parcel): KNPlay =
                        KNPlay(
                            source.readParcelable(KNPlay::class.java.classLoader)!!,
                            source.readParcelable(KNPlay::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPlay?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Bingo play route with the same two-slot layout: deeplink, then tracking.
         */
        data class KNPlayBingo(
            val deeplink: KNDeeplinkProxy.KNPlayBingoProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayBingo> = object : Parcelable.Creator<KNPlayBingo> {
                    // A null deeplink slot fails on `!!` here rather than producing a KNPlayBingo
                    // without a proxy.
                    override fun createFromParcel(source: Parcel): KNPlayBingo =
                        KNPlayBingo(
                            source.readParcelable(KNPlayBingo::class.java.classLoader)!!,
                            source.readParcelable(KNPlayBingo::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPlayBingo?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route. With the default of null, KNPlayBingoLobby() parcels as one null
         * slot.
         */
        data class KNPlayBingoLobby(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayBingoLobby> = object : Parcelable.Creator<KNPlayBingoLobby> {
                    override fun createFromParcel(source: Parcel): KNPlayBingoLobby =
                        KNPlayBingoLobby(source.readParcelable(KNPlayBingoLobby::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNPlayBingoLobby?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route with the same one-slot layout.
         */
        data class KNPlayCatalogLobby(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayCatalogLobby> = object : Parcelable.Creator<KNPlayCatalogLobby> {
                    override fun createFromParcel(source: Parcel): KNPlayCatalogLobby =
                        KNPlayCatalogLobby(source.readParcelable(KNPlayCatalogLobby::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNPlayCatalogLobby?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Deeplink-plus-tracking route, written and read in that order.
         */
        data class KNPlayIlliko(
            val deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayIlliko> = object : Parcelable.Creator<KNPlayIlliko> {
                    // The deeplink is required on read, and tracking may come back null.
                    override fun createFromParcel(source: Parcel): KNPlayIlliko =
                        KNPlayIlliko(
                            source.readParcelable(KNPlayIlliko::class.java.classLoader)!!,
                            source.readParcelable(KNPlayIlliko::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPlayIlliko?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Lobby variant that still carries a required deeplink proxy, unlike the tracking-only
         * lobby routes above.
         */
        data class KNPlayIllikoLobby(
            val deeplink: KNDeeplinkProxy.KNPlayIllikoLobbyProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayIllikoLobby> = object : Parcelable.Creator<KNPlayIllikoLobby> {
                    // Reads mirror the writes: the asserted deeplink first, then the nullable
                    // tracking.
                    override fun createFromParcel(source: Parcel): KNPlayIllikoLobby =
                        KNPlayIllikoLobby(
                            source.readParcelable(KNPlayIllikoLobby::class.java.classLoader)!!,
                            source.readParcelable(KNPlayIllikoLobby::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPlayIllikoLobby?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Deeplink-plus-tracking route with the two-slot layout.
         */
        data class KNPlayPack(
            val deeplink: KNDeeplinkProxy.KNPlayPackProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayPack> = object : Parcelable.Creator<KNPlayPack> {
                    override fun createFromParcel(source: Parcel): KNPlayPack =
                        KNPlayPack(
                            source.readParcelable(KNPlayPack::class.java.classLoader)!!,
                            source.readParcelable(KNPlayPack::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPlayPack?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Private deeplink, like KNPassVirementGagnant: hidden from callers but still compared,
         * hashed, copied and parceled.
         */
        data class KNPlayPackLobby(
            private val deeplink: KNDeeplinkProxy.KNPlayPackLobbyProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Deeplink, then tracking, matching the reads in createFromParcel.
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPlayPackLobby> = object : Parcelable.Creator<KNPlayPackLobby> {
                    override fun createFromParcel(source: Parcel): KNPlayPackLobby =
                        KNPlayPackLobby(
                            source.readParcelable(KNPlayPackLobby::class.java.classLoader)!!,
                            source.readParcelable(KNPlayPackLobby::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNPlayPackLobby?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNPrivacyCenter(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNPrivacyCenter> = object : Parcelable.Creator<KNPrivacyCenter> {
                    override fun createFromParcel(source: Parcel): KNPrivacyCenter =
                        KNPrivacyCenter(source.readParcelable(KNPrivacyCenter::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNPrivacyCenter?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route with the same one-slot layout.
         */
        data class KNReceipts(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNReceipts> = object : Parcelable.Creator<KNReceipts> {
                    override fun createFromParcel(source: Parcel): KNReceipts =
                        KNReceipts(source.readParcelable(KNReceipts::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNReceipts?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Private deeplink plus optional tracking. Equality includes the hidden deeplink, so two
         * instances with equal tracking but different proxies are not equal.
         */
        data class KNResultDetails(
            private val deeplink: KNDeeplinkProxy.KNResultDetailsProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNResultDetails> = object : Parcelable.Creator<KNResultDetails> {
                    // The first slot must hold a non-null proxy, and the second may be null.
                    override fun createFromParcel(source: Parcel): KNResultDetails =
                        KNResultDetails(
                            source.readParcelable(KNResultDetails::class.java.classLoader)!!,
                            source.readParcelable(KNResultDetails::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNResultDetails?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNResults(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNResults> = object : Parcelable.Creator<KNResults> {
                    override fun createFromParcel(source: Parcel): KNResults =
                        KNResults(source.readParcelable(KNResults::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNResults?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route with the same one-slot layout.
         */
        data class KNRetail(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNRetail> = object : Parcelable.Creator<KNRetail> {
                    override fun createFromParcel(source: Parcel): KNRetail =
                        KNRetail(source.readParcelable(KNRetail::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNRetail?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route. A null tracking value round-trips as null.
         */
        data class KNScan(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNScan> = object : Parcelable.Creator<KNScan> {
                    override fun createFromParcel(source: Parcel): KNScan =
                        KNScan(source.readParcelable(KNScan::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNScan?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Search route keyed by a search type. Like KNOpenRefine, it leaves tracking null and
         * writes nothing for it.
         */
        data class KNSearch(val type: KNLobbyGameSearchTypeEnum) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Delegates to the enum's own writeToParcel, so the layout here is whatever that
                // method writes. The CREATOR must therefore use the matching
                // KNLobbyGameSearchTypeEnum.CREATOR.
                type.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNSearch> = object : Parcelable.Creator<KNSearch> {
                    // Reads straight from the current parcel position with no class name or
                    // wrapper, because writeToParcel also wrote the enum's data directly rather
                    // than through writeParcelable.
                    override fun createFromParcel(source: Parcel): KNSearch =
                        KNSearch(KNLobbyGameSearchTypeEnum.CREATOR.createFromParcel(source))

                    override fun newArray(size: Int): Array<KNSearch?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNSettings(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNSettings> = object : Parcelable.Creator<KNSettings> {
                    override fun createFromParcel(source: Parcel): KNSettings =
                        KNSettings(source.readParcelable(KNSettings::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNSettings?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route with the same one-slot layout.
         */
        data class KNStatistics(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNStatistics> = object : Parcelable.Creator<KNStatistics> {
                    override fun createFromParcel(source: Parcel): KNStatistics =
                        KNStatistics(source.readParcelable(KNStatistics::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNStatistics?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Deeplink-plus-tracking route. The proxy is required and comes first in the parcel.
         */
        data class KNMivaTor(
            val deeplink: KNDeeplinkProxy.KNMivaTorProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNMivaTor> = object : Parcelable.Creator<KNMivaTor> {
                    // Reads the asserted deeplink, then the nullable tracking, both through this
                    // class's loader.
                    override fun createFromParcel(source: Parcel): KNMivaTor =
                        KNMivaTor(
                            source.readParcelable(KNMivaTor::class.java.classLoader)!!,
                            source.readParcelable(KNMivaTor::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNMivaTor?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route, parceled as one nullable slot.
         */
        data class KNSubscription(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNSubscription> = object : Parcelable.Creator<KNSubscription> {
                    override fun createFromParcel(source: Parcel): KNSubscription =
                        KNSubscription(source.readParcelable(KNSubscription::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNSubscription?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tracking-only route with the same one-slot layout.
         */
        data class KNVouchers(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNVouchers> = object : Parcelable.Creator<KNVouchers> {
                    override fun createFromParcel(source: Parcel): KNVouchers =
                        KNVouchers(source.readParcelable(KNVouchers::class.java.classLoader))

                    override fun newArray(size: Int): Array<KNVouchers?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Webview route: a required webview proxy, then optional tracking.
         */
        data class KNWebview(
            val deeplink: KNDeeplinkProxy.KNWebviewProxy,
            override val tracking: KNDrupalTrackingProxy?
        ) : KNRouting(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(deeplink, flags)
                dest.writeParcelable(tracking, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNWebview> = object : Parcelable.Creator<KNWebview> {
                    // The order of the two reads mirrors writeToParcel. Only the deeplink is
                    // forced non-null.
                    override fun createFromParcel(source: Parcel): KNWebview =
                        KNWebview(
                            source.readParcelable(KNWebview::class.java.classLoader)!!,
                            source.readParcelable(KNWebview::class.java.classLoader)
                        )

                    override fun newArray(size: Int): Array<KNWebview?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Action holding the game strings and the carousel type. It sits outside KNRouting, so it has
     * no tracking, and equality compares the list contents and the type.
     */
    data class KNRefine(val games: List<String>, val type: KNDrupalWidgetCarouselTypeEnum) : KNLobbyAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * `with(dest)` runs the calls on the parcel, and the expression body's value is the Unit
         * returned by writeString. The games list goes first, length-prefixed: ["a", "b"] becomes
         * a count of 2 followed by two strings, and then the type name is written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeStringList(games)
            writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<KNRefine> {
                // createStringArrayList rebuilds the list as an ArrayList, so an empty list comes
                // back empty rather than null. The `!!` fires only if a null list had been
                // written, which writeToParcel does not do. The type is read second to match the
                // write order, and an unknown name makes valueOf throw.
                override fun createFromParcel(source: Parcel): KNRefine {
                    return KNRefine(
                        source.createStringArrayList()!!,
                        KNDrupalWidgetCarouselTypeEnum.valueOf(source.readString()!!)
                    )
                }

                // Returns an array of the requested size with every entry null, for Parcel to
                // fill.
                override fun newArray(size: Int): Array<KNRefine?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
