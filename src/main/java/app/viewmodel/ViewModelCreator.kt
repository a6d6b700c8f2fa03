package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelCreator {
    // Falls back to the older factory signatures when the newer ones are not implemented
    @JvmStatic
    fun <VM : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<VM>, extras: CreationExtras): VM {
        try {
            return factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                return factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                // The last fallback drops the extras, so the factory cannot see the key.
                return factory.create(modelClass.java)
            }
        }
    }
}
