package app.ui.common

import androidx.lifecycle.MutableLiveData

/**
 * LiveData which dispatches only when the data has not been already sent.
 */
class DistinctLiveData<T> : MutableLiveData<T>() {
  
  override fun setValue(value: T) {
    // Equal values, compared with equals, are dropped and not redelivered to observers.
    if (getValue() != value) {
      super.setValue(value)
    }
  }
}
