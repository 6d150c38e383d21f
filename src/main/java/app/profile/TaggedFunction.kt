package app.profile

import android.os.Bundle

import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.profile.objects.AvatarUploadResponse
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment

import app.data.ItemFilters
import app.data.ItemRepository
import app.forms.FormViewModel
import app.lambdas.TaggedTransform
import app.rx.RxCallbackAdapter
import app.rx.RxFunctionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as InfoBottomSheet
import timber.log.Timber

/**
 * `kind` selects the behaviour, and `target` must be the type that kind casts to, or the call
 * throws ClassCastException.
 */
class TaggedFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

  override fun invoke(v: Any?): Any? {
    when (kind) {
      0 -> {
        (target as EditProfileSheet).dismiss()
        return Unit
      }
      1 -> {
        val response = v as ServerResponse<*>
        val avatarUrl = (target as ProfileViewModel).avatarUrl
        val data = response.data as AvatarUploadResponse?
        avatarUrl.k("https://app.rideservice.example/" + data?.photoPath)
        return Unit
      }
      2 -> {
        (target as AddFavoriteAddressBottomSheet).dismiss()
        return Unit
      }
      3 -> {
        val viewModel = (target as AboutHistoryFragment).viewModel
        val historyItem: HistoryItem? = viewModel.historyItem.d()
        val receipt = historyItem?.orderReceipt
        viewModel.receipt.k(receipt)
        return Unit
      }
      4 -> {
        val list = v as List<*>
        // Each item is mapped through the kind-8 transform of the repository. Items are then
        // filtered with ItemFilters.DEFAULT and collected into a list.
        val source = Q8.n_2(list)
        val transform = TaggedTransform(8, target as ItemRepository)
        val mapper = RxFunctionAdapter(transform, 4)
        val mapped = Q8.q_2(source, mapper)
        val filter = RxCallbackAdapter(ItemFilters.DEFAULT, 5)
        val filtered = Q8.k_2(mapped, filter)
        B3.d_2.A(16, "capacityHint")
        return Q8.z_2(filtered)
      }
      5 -> {
        val key = v as String
        // True when the key is absent, so this can select keys not yet in the bundle.
        return !(target as Bundle).containsKey(key)
      }
      6 -> {
        (target as InfoBottomSheet).dismiss()
        return Unit
      }
      else -> {
        val error = v as Throwable
        val formViewModel = target as FormViewModel
        // Shows a fixed string resource, clears loading, then logs the error.
        formViewModel.errorMessage.k(2132017319)
        formViewModel.loading.k(false)
        Timber.e(error)
        return Unit
      }
    }
  }
}
