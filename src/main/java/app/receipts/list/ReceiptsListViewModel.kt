/*
 * Turns the provider's receipts into UI models. On creation it starts collecting the provider's
 * flow, maps each element through the mapper and republishes the result as a state flow.
 */
package app.receipts.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betinfo.ReceiptsProvider
import app.receipt.ReceiptListUiModel
import app.receipts.mapping.ReceiptMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ReceiptsListViewModel(
    private val getTicketListUseCase: ReceiptsProvider,
    private val mapper: ReceiptMapper
) : ViewModel()  {

    /**
     * Starts as an empty list, so collectors see nothing until the first mapped emission arrives.
     */
    private val _receipts = MutableStateFlow<List<ReceiptListUiModel>>(emptyList())
    val receipts: Flow<List<ReceiptListUiModel>>
        get() = _receipts
    init {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Each emitted list is mapped element by element, which keeps its order and size.
            getTicketListUseCase.receipts().map { tickets -> tickets.map {
            mapper.map(it)
            } }.collect(_receipts::emit)
        }
    }


}
