/*
 * ViewModel factory that hands each requested class, as a Java class, to
 * DesignTokens.createViewModel.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * PublishedApi lets public inline functions refer to this internal object.
 */
@PublishedApi
internal object ViewModelFactory : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
		return DesignTokens.createViewModel(modelClass.java)
	}
}
