/*
 * Refreshes the segment repository only when the GlobalC2OLMyDatas remote flag is enabled and
 * privacy is activated, and clears it otherwise; the && short-circuits, so isActivated is not
 * called while the flag is off.
 */
package app.registration

import app.catalog.RemoteConfig
import app.segments.SegmentRepository
import app.betting.model.FeatureFlag2
import usecase.IsPrivacyActivatedUseCase

class SegmentationSyncUseCase(

    private val segmentationRepository: SegmentRepository,

    private val featureFlippingRepository: RemoteConfig,

    private val privacyRepository: IsPrivacyActivatedUseCase

) {

    suspend fun sync() {

        if (

            featureFlippingRepository.isEnabled(

                FeatureFlag2.GlobalFlag.GlobalC2OLMyDatas

            ) && privacyRepository.isActivated()

        ) {

            segmentationRepository.refresh()

        } else {

            segmentationRepository.clear()

        }

    }

}
