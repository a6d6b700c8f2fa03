/*
 * Shows a single image in a fragment. newInstance stores the image URI in the arguments bundle,
 * and onCreateView inflates ImageBinding and keeps it in binding. onViewCreated then passes the
 * URI to loadImage on the image view, so onCreateView must run before onViewCreated reads binding.
 */
package app.dalderel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ext.loadImage
import app.ui.binding3.ImageBinding

class DaldeRelFragment() : Fragment() {

    private lateinit var binding: ImageBinding

    /**
     * Read on first access and cached afterwards. It throws IllegalArgumentException "Uri must be
     * set" if the fragment was built without the argument, for example through the bare
     * constructor.
     */
    private val uriArgument by lazy {
        requireNotNull(arguments?.getString(URI_ARGUMENT)) { "Uri must be set" }
    }

    companion object {
        private const val URI_ARGUMENT = "fr.taltanix.apps.maitre.dalderel.view.URI_ARGUMENT"

        /**
         * Creating the fragment through this method puts the URI in the arguments, which the
         * framework restores when it recreates the fragment with its no-arg constructor.
         */
        fun newInstance(uri: String): DaldeRelFragment {
            return DaldeRelFragment().also {
                val bundle = Bundle()
                bundle.putString(URI_ARGUMENT, uri)
                it.arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ImageBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.loadImage(uriArgument)
    }
}
