/*
 * Shows a draw result preview panel. After dependencies are injected in onAttach, the view
 * collects preview models from a ReceiptDetailsViewModel shared with the host activity, and each
 * model rebuilds a Compose screen inside the inflated binding. The screen keeps the selected draw
 * id locally and sends draw changes back to the view model. It reports draw-type changes and close
 * clicks to the host through Listener, and opens a draw result details module for the selected
 * draw.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.catalog.RemoteConfig
import app.drawresult.drawResultPreview
import gametheme.ProvideGameTheme
import app.theme2.AppTheme
import app.theme2.AppThemeValues
import app.theme2.GameThemeProvider
import app.ui.binding4.FragmentDrawResultPreviewBinding
import app.ui.text.stringTextComponent
import app.viewmodel4.MapViewModelFactory
import design.R
import di.TicketComponentProvider
import di.coreComponent
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.ui.text.style.TextDecoration
import navigation2.startModule
import telberex.DrawResultDetailsIntentFactory
import ui.bet.DrawResultPreviewUIModel
import ui.bet.LotteryGame

/**
 * create() takes no arguments, so the host must assign listener itself; until it does, close and
 * type clicks are silently ignored.
 */
class DrawResultPreviewFragment : Fragment() {
    /**
     * Callbacks the host implements to react to a game type chosen in the preview and to the close
     * button.
     */
    interface Listener {
        fun onTypeSelected(type: LotteryGame)
        fun onDismiss()
    }

    companion object {
        fun create(): DrawResultPreviewFragment = DrawResultPreviewFragment()
    }

    private lateinit var binding: FragmentDrawResultPreviewBinding

    /**
     * The injector sets this in onAttach, and it must be set before viewModel is first read,
     * because the lazy factory producer reads it at that moment.
     */
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares its ReceiptDetailsViewModel
     * with anything else that requests that class from the same activity, and the model outlives
     * this fragment.
     */
    private val viewModelLazy: Lazy<ReceiptDetailsViewModel> = createViewModelLazy(
        ReceiptDetailsViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { viewModelFactory }
    )
    private val viewModel by viewModelLazy

    lateinit var gameThemeProvider: GameThemeProvider

    private lateinit var remoteConfig: RemoteConfig

    var listener: Listener? = null

    /**
     * Injection runs here, before onCreateView, so viewModelFactory and gameThemeProvider are
     * ready when onViewCreated starts collecting; the cast throws unless the application
     * implements TicketComponentProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as TicketComponentProvider).ticketComponent().injectDrawResultPreviewFragment(this)
        remoteConfig = coreComponent(context).remoteConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDrawResultPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            listener?.onDismiss()
        }
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // does not keep updating a binding that belongs to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getDrawResultPreview().collectLatest { uiModel ->
                updateUI(uiModel)
            }
        }
    }

    /**
     * Replaces the whole Compose content for every emitted model, so the title, preview and
     * details button follow the latest model.
     */
    private fun updateUI(uiModel: DrawResultPreviewUIModel) {
        binding.composeView.setContent {
            // Starts at the model's default draw and then follows the user's selection, so the
            // details button opens whichever draw was picked; for example, picking draw 42 makes
            // the button open draw 42.
            var currentDraw by remember { mutableStateOf(uiModel.defaultDrawId) }
            AppTheme {
                ProvideGameTheme(gameThemeProvider.getDrawGameTheme(uiModel.gameType)) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        stringTextComponent(
                            text = uiModel.title,
                            color = AppThemeValues.textColors.primary,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Divider(
                            modifier = Modifier.width(40.dp).padding(top = 8.dp),
                            color = colorResource(R.color.divider),
                            thickness = 2.dp
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Picking a draw updates the local id and asks the view model to update
                        // matching for that draw; the trailing empty lambda makes the last
                        // callback do nothing.
                        drawResultPreview(
                            uiModel.gamePrimary.resolve(),
                            uiModel.content,
                            onSelectedDraw = {
                                currentDraw = it
                                viewModel.updateReceiptWithMatching(it)
                            },
                            onSelectedDrawType = {
                                listener?.onTypeSelected(it)
                            },
                            {
                            }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Tracking fires on every click, but the details module starts only while
                        // the fragment still has a context.
                        TextButton(
                            onClick = {
                                uiModel.ranks.touchTracking.invoke()
                                val context = this@DrawResultPreviewFragment.context
                                if (context != null) {
                                    startModule(
                                        moduleIntent = DrawResultDetailsIntentFactory.createDrawResultDetailsIntent(
                                            context = context,
                                            gameType = uiModel.gameType,
                                            id = currentDraw
                                        )
                                    )
                                }
                            },
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        ) {
                            stringTextComponent(
                                text = uiModel.ranks.label,
                                color = colorResource(R.color.button_text),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.Underline
                            )
                        }
                    }
                }
            }
        }
    }

}
