/*
 * Explains a permission on screen, from a Permission and a rejected flag kept in the fragment
 * arguments. onViewCreated reads both, maps them through PermissionUiModelMapper to texts and an
 * image, and binds that to the view. Its button opens the app's system settings when rejected, and
 * otherwise asks the host activity to retry.
 */
package app.permission.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.taltanix.domain.permission.Permission
import databinding.BaseBetFragment

class PermissionFragment : Fragment() {

    companion object {
        private const val IS_REJECTED_KEY = "IS_REJECTED_KEY"
        private const val PERMISSION_KEY = "PERMISSION_KEY"

        /**
         * Use this instead of the constructor so both values live in the arguments bundle and
         * survive fragment recreation.
         */
        fun newInstance(permission: Permission, isRejected: Boolean): PermissionFragment {
            return PermissionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_REJECTED_KEY, isRejected)
                    putParcelable(PERMISSION_KEY, permission)
                }
            }
        }
    }

    private lateinit var binding: BaseBetFragment

    private val permissionMapper = PermissionUiModelMapper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = databinding.BaseBetFragment.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments count as not rejected.
        val isRejected = arguments?.getBoolean(IS_REJECTED_KEY) == true
        val permission = arguments?.getParcelable<Permission>(PERMISSION_KEY)
        // With no permission argument nothing is bound and the button gets no listener.
        permission?.let { permission ->
            val permissionUiModel = permissionMapper.map(permission, isRejected)
            binding.permissionView.bind(permissionUiModel)

            this.binding.permissionView.setButtonClickListener {
                onActionClicked(isRejected, this, it)
            }
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Points the settings screen at this app's own package details.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun onActionClicked(
        isRejected: Boolean,
        permissionFragment: PermissionFragment,
        view: View
    ) {
        // Rejected sends the user to system settings; otherwise the retry goes to the host
        // activity, and nothing happens if it doesn't implement PermissionActionListener.
        if (isRejected) {
            permissionFragment.openAppSettings()
        } else {
            (permissionFragment.activity as? PermissionActionListener)?.onRetryRequested()
        }
    }
}
