/*
 * Reads feature flags from a RemoteConfig and assembles them into the KNFeatures catalog object.
 * buildFeatures is the only public entry point: it calls one private builder per flag group
 * (global, SDK, Loto, Euromillions, Keno, Amigo, Eurodreams). Each builder wraps every isEnabled
 * result in a KNDeviceConfigBool and passes it to its group type. Nothing is cached, so every
 * buildFeatures call queries the repository again, 37 times in total, and reflects whatever the
 * flags are at that moment. Most builders pass arguments by position, so their order must match
 * the constructor of each KN type.
 */
package app.catalog.mapper

import app.betting.model.FeatureFlag2.AmigoFlag
import app.betting.model.FeatureFlag2.EurodreamsFlag
import app.betting.model.FeatureFlag2.EuromillionsFlag
import app.betting.model.FeatureFlag2.GlobalFlag
import app.betting.model.FeatureFlag2.KenoFlag
import app.betting.model.FeatureFlag2.LotoFlag
import app.betting.model.FeatureFlag2.SdkFlag
import app.catalog.RemoteConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceConfigBool
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeatures
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesAmigo
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesEuml
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesEurodreams
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesGlobal
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesKeno
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesLoto
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFeaturesSdk

/**
 * The repository is the only state; the mapper keeps no results between calls.
 */
class FeaturesMapper(private val featureFlippingRepository: RemoteConfig) {

    /**
     * Named arguments, so the two Amigo flags bind by parameter name and reordering them is
     * harmless.
     */
    private fun amigoFeatures() = KNFeaturesAmigo(
        isResultEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(AmigoFlag.AmigoResult)),
        isRetailPdjEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(AmigoFlag.AmigoRetailPdj))
    )

    /**
     * Reads seven Euromillions flags into locals first, so the order in which they are read is
     * independent of the argument order below.
     */
    private fun eumlFeatures(): KNFeaturesEuml {
        val result = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsResult))
        val onlinePdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsOnlinePdj))
        val retailPdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsRetailPdj))
        val newBetRecapOption = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsNewBetRecapOption))
        val zalveLia = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsZalveLia))
        val drawDayJackpot = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsDrawDayJackpot))
        val jalvaRel = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EuromillionsFlag.EuromillionsJalvaRel))
        // Arguments are positional and all of type KNDeviceConfigBool, so the compiler cannot
        // catch a misordered list. jalvaRel goes fourth here even though it is read last, and
        // moving any entry silently assigns its flag to another field.
        return KNFeaturesEuml(
            result,
            onlinePdj,
            retailPdj,
            jalvaRel,
            zalveLia,
            newBetRecapOption,
            drawDayJackpot,
        )
    }

    /**
     * Unlike the Euromillions and Loto builders, this one uses named arguments, so the order of
     * the locals does not matter.
     */
    private fun eurodreamsFeatures(): KNFeaturesEurodreams {
        val onlinePdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EurodreamsFlag.EurodreamsOnlinePdj))
        val retailPdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EurodreamsFlag.EurodreamsRetailPdj))
        val zalveLia = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EurodreamsFlag.EurodreamsZalveLia))
        val raffle = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EurodreamsFlag.EurodreamsJalvaRel))
        val eurodreamsRaffle = KNDeviceConfigBool(featureFlippingRepository.isEnabled(EurodreamsFlag.EurodreamsRaffle))
        // Named arguments bind each local by parameter name. The local called raffle carries the
        // EurodreamsJalvaRel flag into isJalvaRelEnabled, and eurodreamsRaffle carries
        // EurodreamsRaffle.
        return KNFeaturesEurodreams(
            isOnlinePdjEnabled = onlinePdj,
            isRetailPdjEnabled = retailPdj,
            isJalvaRelEnabled = raffle,
            isZalveLiaEnabled = zalveLia,
            isRaffleEnabled = eurodreamsRaffle
        )
    }

    /**
     * Seven top-level switches are each read, wrapped inline and bound by name: authentication,
     * the five games, and the bet recap flag. The trailing comma is allowed by Kotlin and changes
     * nothing.
     */
    private fun globalFeatures() = KNFeaturesGlobal(
        isAuthenticationEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalAuthentication)),
        isLotoEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalLoto)),
        isEumlEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalEuml)),
        isEurodreamsEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalEurodreams)),
        isKenoEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalKeno)),
        isAmigoEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalAmigo)),
        isBetRecapWelriLiaEnabled = KNDeviceConfigBool(featureFlippingRepository.isEnabled(GlobalFlag.GlobalBetRecapWelriLia)),
    )

    /**
     * Positional: the four Keno flags are passed in the order they are read (result, onlinePdj,
     * retailPdj, newBetRecapOption), so the parameter order of KNFeaturesKeno must stay the same.
     */
    private fun kenoFeatures(): KNFeaturesKeno {
        val result = KNDeviceConfigBool(featureFlippingRepository.isEnabled(KenoFlag.KenoResult))
        val onlinePdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(KenoFlag.KenoOnlinePdj))
        val retailPdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(KenoFlag.KenoRetailPdj))
        val newBetRecapOption = KNDeviceConfigBool(featureFlippingRepository.isEnabled(KenoFlag.KenoNewBetRecapOption))
        return KNFeaturesKeno(
            result,
            onlinePdj,
            retailPdj,
            newBetRecapOption,
        )
    }

    /**
     * Builds the Loto group from seven flags; the locals mirror eumlFeatures one for one, with
     * LotoFlag in place of EuromillionsFlag.
     */
    private fun lotoFeatures() : KNFeaturesLoto {
        val result = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoResult))
        val onlinePdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoOnlinePdj))
        val retailPdj = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoRetailPdj))
        val newBetRecapOption = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoNewBetRecapOption))
        val zalveLia = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoZalveLia))
        val drawDayJackpot = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoDrawDayJackpot))
        val jalvaRel = KNDeviceConfigBool(featureFlippingRepository.isEnabled(LotoFlag.LotoJalvaRel))
        // Same positional order as the Euromillions block: jalvaRel fourth, then zalveLia,
        // newBetRecapOption, drawDayJackpot. Reordering swaps flags without a compile error.
        return KNFeaturesLoto(
            result,
            onlinePdj,
            retailPdj,
            jalvaRel,
            zalveLia,
            newBetRecapOption,
            drawDayJackpot,
        )
    }

    /**
     * Five SdkFlag values, each read into a local before the positional call below.
     */
    private fun sdkFeatures(): KNFeaturesSdk {
        val adjust = KNDeviceConfigBool(featureFlippingRepository.isEnabled(SdkFlag.SdkAdjust))
        val pianoAnalytics = KNDeviceConfigBool(featureFlippingRepository.isEnabled(SdkFlag.SdkPianoAnalytics))
        val eulerian = KNDeviceConfigBool(featureFlippingRepository.isEnabled(SdkFlag.SdkEulerian))
        val batch = KNDeviceConfigBool(featureFlippingRepository.isEnabled(SdkFlag.SdkBatch))
        val lanmetix = KNDeviceConfigBool(featureFlippingRepository.isEnabled(SdkFlag.SdkLanmetix))
        // Passed in reverse of the read order, lanmetix first and adjust last. This matches
        // KNFeaturesSdk only positionally, so keep both lists in step.
        return KNFeaturesSdk(
            lanmetix,
            batch,
            eulerian,
            pianoAnalytics,
            adjust,
        )
    }

    /**
     * Builds the groups in one order and passes them in another: eurodreamsFeatures is built last
     * but goes fifth, before Keno and Amigo. The builders share no state, so the order of the
     * calls only decides the order in which the repository is queried.
     */
    fun buildFeatures(): KNFeatures {
        val globalFeatures = globalFeatures()
        val sdkFeatures = sdkFeatures()
        val lotoFeatures = lotoFeatures()
        val eumlFeatures = eumlFeatures()
        val kenoFeatures = kenoFeatures()
        val amigoFeatures = amigoFeatures()
        val eurodreamsFeatures = eurodreamsFeatures()
        return KNFeatures(
            globalFeatures,
            sdkFeatures,
            lotoFeatures,
            eumlFeatures,
            eurodreamsFeatures,
            kenoFeatures,
            amigoFeatures,
        )
    }
}
