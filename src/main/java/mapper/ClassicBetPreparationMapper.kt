package mapper

import app.pack.model.GaugeModel
import app.pack.model.GaugeProfitModel
import app.pack.model.GridMenuModel
import app.pack.model.GridMenuType
import app.pack.model.GroupGameModel
import app.pack.model.HintBarModel
import app.pack.model.InfoBarModel
import app.pack.model.StakeItemModel
import app.pack.model.StakeModel
import app.pack.model.SubscriptionItemModel
import app.pack.model.SubscriptionModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetGridMenuEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGaugeModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridMenuModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGroupGameModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSubscriptionModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetStakesSelectorModelProtocol
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

/**
 * Grid menu entries of the classic preparation, in the given order. A missing menu gives an empty
 * list; an entry whose state is LOADING shows its loading state.
 */
fun toMenuGridModels(menus: List<KNBetPreparationGridMenuModelProtocol>?): List<GridMenuModel> =
    menus.orEmpty().map { menu ->
        GridMenuModel(
            type = when (menu.betGridMenuType) {
                KNBetGridMenuEnum.FLASH -> GridMenuType.FLASH
                KNBetGridMenuEnum.FLASH_MULTIPLE -> GridMenuType.FLASH_MULTIPLE
                KNBetGridMenuEnum.FAVORITES -> GridMenuType.FAVORITES
                KNBetGridMenuEnum.LAST_BET -> GridMenuType.LAST_BET
            },
            label = menu.betGridMenuValue,
            loading = menu.betGridMenuState == KNValidationStateEnum.LOADING
        )
    }

/**
 * Gauge of the current grid. The percent is the current level's place between the start and end
 * levels, from 0 to 100 (the progress bar's range); equal start and end levels give 0.
 */
fun toGaugeModel(gauge: KNBetPreparationGaugeModelProtocol): GaugeModel {
    val level = gauge.betGaugeLevel
    val span = level.betGaugeLevelEnd - level.betGaugeLevelStart
    val percent = if (span > 0) {
        ((level.betGaugeLevelCurrent - level.betGaugeLevelStart) * 100 / span).coerceIn(0, 100)
    } else 0
    return GaugeModel(
        description = gauge.betGaugeDescription,
        startMention = gauge.betGaugeStartMention,
        endMention = gauge.betGaugeEndMention,
        percent = percent,
        maxProfit = gauge.betGaugeMaxProfit,
        profit = gauge.betGaugeProfit?.let { profit ->
            GaugeProfitModel(
                prize = profit.betGaugeProfitAmount,
                option = gauge.betGaugeOptionMention
            )
        },
        enabled = gauge.isBetGaugeEnabled
    )
}

/**
 * The explanation is the help layer id handed back by the help button.
 */
fun toGroupGameModel(groupGame: KNBetPreparationGroupGameModelProtocol): GroupGameModel =
    GroupGameModel(
        title = groupGame.betPreparationGroupGameTitle,
        off = groupGame.betPreparationGroupGameTextOff,
        on = groupGame.betPreparationGroupGameTextOn,
        selected = groupGame.isBetPreparationGroupGameSelected,
        explanation = groupGame.betPreparationGroupGameExplanation
    )

/**
 * Each stake item carries its stake proxy as data, which the stake click hands back.
 */
fun toStakeSelectorModel(selector: KNBetStakesSelectorModelProtocol): StakeModel =
    StakeModel(
        title = selector.betStakesSelectorTitle,
        items = selector.betStakesSelectorStakes.map { stake ->
            StakeItemModel(
                label = stake.betStakeValue,
                selected = stake.isBetStakeSelected,
                data = stake.stake
            )
        }
    )

/**
 * Header of the current grid: its title, its amount (null while the grid is not valid) and its
 * option label.
 */
fun toGridHeaderModel(grid: KNBetPreparationGridModelProtocol): InfoBarModel =
    InfoBarModel(
        name = grid.title,
        amount = grid.subTitle,
        option = grid.option
    )

/**
 * Hint under the current grid, or null when the grid has none.
 */
fun toMoreInfoModel(grid: KNBetPreparationGridModelProtocol): HintBarModel? =
    grid.moreInfo?.let { moreInfo ->
        HintBarModel(
            label = moreInfo.explanationLabelValue,
            explanation = moreInfo.explanationLabelExplanation
        )
    }

/**
 * Durations section of the subscription. Each item carries its mask as data.
 */
fun toDurationsModel(subscription: KNBetPreparationSubscriptionModelProtocol): SubscriptionModel {
    val durations = subscription.betPreparationSubscriptionDurations
    return SubscriptionModel(
        warning = durations.betDurationsWarning,
        title = durations.betDurationsTitle.labelTitle,
        subtitle = durations.betDurationsTitle.labelValue.takeIf { it.isNotEmpty() },
        explanation = durations.betDurationsExplanation,
        items = durations.betDurationsSelector.map { duration ->
            SubscriptionItemModel(
                label = duration.betDurationValue,
                description = null,
                selected = duration.isBetDurationSelected,
                enabled = !duration.isBetDurationDisabled,
                data = duration.mask,
                betPeriodAnnounceUIModel = null
            )
        }
    )
}

/**
 * Periods section of the subscription, or null when the game has no period choice. Each item
 * carries its mask as data.
 */
fun toPeriodsModel(subscription: KNBetPreparationSubscriptionModelProtocol): SubscriptionModel? =
    subscription.betPreparationSubscriptionPeriods?.let { periods ->
        SubscriptionModel(
            warning = periods.betPeriodsWarning,
            title = periods.betPeriodsTitle,
            explanation = periods.betPeriodsExplanation,
            items = periods.betPeriodsSelector.map { period ->
                SubscriptionItemModel(
                    label = period.betPeriodValue,
                    description = period.betPeriodDescription,
                    selected = period.isBetPeriodSelected,
                    enabled = !period.isBetPeriodDisabled,
                    data = period.mask,
                    betPeriodAnnounceUIModel = null
                )
            }
        )
    }
