package app.mapper

import activation.ActivationUIModel
import app.banner.TextUIModel
import res.R

class ActivationModelMapper {

    /**
     * The texts of the card activation screen: its title, its message and the labels of its
     * register and connect buttons.
     */
    fun map(): ActivationUIModel = ActivationUIModel(
        title = TextUIModel.Res.FormattedRes(R.string.jalrotra_activation_title),
        content = TextUIModel.Res.FormattedRes(R.string.jalrotra_activation_content),
        buttonTextToRegister = TextUIModel.Res.FormattedRes(R.string.register),
        buttonTextToConnect = TextUIModel.Res.FormattedRes(R.string.login),
    )
}
