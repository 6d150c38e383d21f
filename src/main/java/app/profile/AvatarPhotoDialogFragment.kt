package app.profile

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privatix.taxiritm.R
import java.io.File
import results.FragmentResultSender

/**
 * The profile's avatar choice: take a photo with the camera (after asking for the permission),
 * crop it in PickImageActivity, then upload it. It shares the profile screen's view model, so it
 * must be shown with that screen's child fragment manager.
 */
class AvatarPhotoDialogFragment : BottomSheetDialogFragment() {

    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() })

    /**
     * The camera writes the photo here; PickImageActivity crops it from here.
     */
    var photoFile: File? = null

    // A granted permission takes the photo, a refused one explains why nothing happens.
    private val permissionLauncher =
        CallbackRouter(0, this).let { router ->
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { router.onActivityResult(it) }
        }

    // Once the camera returns, the photo goes to PickImageActivity.
    private val cameraLauncher =
        ResultRouter(0, this).let { router ->
            registerForActivityResult(ActivityResultContracts.TakePicture()) { router.onActivityResult(it) }
        }

    // The cropped image comes back as RESULT_FILE and is uploaded.
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        ActionRouter(0, this).let { router ->
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { router.onActivityResult(it) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_avatar_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.avatar_photo_take).setOnClickListener {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        view.findViewById<TextView>(R.id.avatar_photo_cancel).setOnClickListener { dismiss() }
        // An uploaded avatar: the profile screen reloads the account, which carries its address.
        viewModel.avatarUrl.observe(viewLifecycleOwner) {
            FragmentResultSender.send(Bundle(), "avatar_request", requireParentFragment())
        }
    }

    /**
     * Starts the camera on a new file in the cache folder.
     */
    fun takePhoto() {
        val context = requireContext()
        val file = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        photoFile = file
        cameraLauncher.launch(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
    }
}
