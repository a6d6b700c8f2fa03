/*
 * Holds the four texts the activation screen shows, each as a TextUIModel.
 */
package activation

import app.banner.TextUIModel

data class ActivationUIModel(
    val title: TextUIModel,
    val content: TextUIModel,
    val buttonTextToRegister: TextUIModel,
    val buttonTextToConnect: TextUIModel
)
