/*
 * Builds the top-level screen models for the personal space: one for a logged-in user and one for
 * a guest. Each part is delegated to an injected mapper, and button labels and the last-login
 * footer are resolved through the Android context. Both paths share the section, message, legal
 * mention and experiment mappers. Only the logged-in path adds the summary wallet, the wallet
 * detail rows, the session duration and the last login. The class holds only its injected mappers
 * and keeps no per-call state, so the two methods can be called in any order.
 */
package myspace.mapper

import android.content.Context
import app.betting.model.MessageInfo
import app.betting.model.Section
import app.home.mapper.LegalMentionsMapper
import com.soywiz.klock.DateTime
import lottery.format.DateFormatter
import myspace.resources.R
import myspace.uimodel.UserButtonUIModel
import myspace.uimodel.MySpaceConnectedUIModel
import myspace.uimodel.MySpaceDisconnectedUIModel
import wallet.Wallet

class MySpaceModelMapper(
    private val context: Context,
    private val launcherInfoModelMapper: LegalMentionsMapper,
    private val messageInfoModelMapper: MessageInfoModelMapper,
    private val walletModelMapper: WalletModelMapper,
    private val mySpaceWalletDetailsModelMapper: MySpaceWalletDetailsModelMapper,
    private val experimentsInfoModelMapper: ExperimentsInfoModelMapper,
    private val sectionModelMapper: SectionModelMapper
) {
    fun createLoggedInModel(
        sections: List<Section>,
        messageInfo: MessageInfo?,
        wallet: Wallet?,
        lastLoginDate: DateTime?,
        sessionDuration: Int?,
        experimentsInfo: Map<String, String>
    ): MySpaceConnectedUIModel {
        val primaryButtonModel = UserButtonUIModel(context.getString(R.string.my_space_connected_primary_button))
        val secondaryButtonModel = UserButtonUIModel(context.getString(R.string.my_space_connected_secondary_button))
        // A null message info leaves the warning message null rather than mapping an empty one.
        val warningMessage = messageInfo?.let { messageInfoModelMapper.map(messageInfo = it) }

        // The session duration is passed down to the section mapper, where only play-scan entries
        // use it.
        val sectionModels = sectionModelMapper.mapSections(
            sections = sections,
            sessionDuration = sessionDuration
        )

        // The login moment is formatted as a numeric date and a time, and both are inserted into
        // one localized string. No last login date gives a null footer.
        val footerMessage = lastLoginDate?.let {
            val date = DateFormatter.formatNumericDate(it)
            val time = DateFormatter.formatTime(it)
            context.getString(R.string.my_space_last_login, date, time)
        }

        val textDetailsModel = launcherInfoModelMapper.legalMentions()
        // The summary wallet is built only when a wallet exists. The detail rows below are built
        // even for a null wallet, in which case every amount passed is null.
        val walletModel = wallet?.let {
            walletModelMapper.buildWallet(
                walletAmount = it.balance,
                eCreditAmount = it.eCredit,
                withdrawalAmount = it.withdrawalAmount
            )
        }

        val walletDetailModel = mySpaceWalletDetailsModelMapper.buildWalletDetails(
            walletAmount = wallet?.balance,
            eCreditAmount = wallet?.eCredit,
            withdrawableAmount = wallet?.withdrawalAmount
        )

        val experimentsModel = experimentsInfoModelMapper.mapExperiments(experiments = experimentsInfo)

        return MySpaceConnectedUIModel(
            primaryButton = primaryButtonModel,
            secondaryButton = secondaryButtonModel,
            messageInfo = warningMessage,
            sections = sectionModels,
            gains = walletDetailModel,
            lastLoginDate = footerMessage,
            launcherInfo = textDetailsModel,
            experimentsInfo = experimentsModel,
            wallet = walletModel
        )
    }

    /**
     * Produces the same buttons, message, sections, legal mentions and experiments as the
     * logged-in model, but with guest button labels and no wallet, gains or last login.
     */
    fun createGuestModel(
        sections: List<Section>,
        messageInfo: MessageInfo?,
        experimentsInfo: Map<String, String>
    ): MySpaceDisconnectedUIModel {
        val primaryButtonModel = UserButtonUIModel(context.getString(R.string.my_space_guest_primary_button))
        val secondaryButtonModel = UserButtonUIModel(context.getString(R.string.my_space_guest_secondary_button))
        val warningMessage = messageInfo?.let { messageInfoModelMapper.map(messageInfo = it) }

        // Guests have no session, so entries get a null duration and play-scan rows show an empty
        // duration text.
        val sectionModels = sectionModelMapper.mapSections(
            sections = sections,
            sessionDuration = null
        )

        val textDetailsModel = launcherInfoModelMapper.legalMentions()
        val experimentsModel = experimentsInfoModelMapper.mapExperiments(experiments = experimentsInfo)

        return MySpaceDisconnectedUIModel(
            primaryButton = primaryButtonModel,
            secondaryButton = secondaryButtonModel,
            messageInfo = warningMessage,
            sections = sectionModels,
            launcherInfo = textDetailsModel,
            experimentsInfo = experimentsModel
        )
    }
}
