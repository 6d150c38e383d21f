/*
 * A single Function1 that dispatches on kind and casts target to the type each branch needs. Kinds
 * 0, 2 and any unlisted kind dismiss a sheet, 1 stores the full URL of an uploaded avatar, and 3
 * copies a history item's receipt into the view model. Kind 5 tests whether a key is absent from a
 * Bundle. Every branch returns Unit except 5, which returns a Boolean.
 */
package app.profile

import android.os.Bundle

import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.profile.objects.AvatarUploadResponse
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as InfoBottomSheet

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
        avatarUrl.setValue("https://app.rideservice.example/" + data?.photoPath)
        return Unit
      }
      2 -> {
        (target as AddFavoriteAddressBottomSheet).dismiss()
        return Unit
      }
      3 -> {
        val viewModel = (target as AboutHistoryFragment).viewModel
        val historyItem: HistoryItem? = viewModel.historyItem.value
        // A missing history item sets receipt to null instead of leaving it unchanged.
        val receipt = historyItem?.orderReceipt
        viewModel.receipt.setValue(receipt)
        return Unit
      }
      5 -> {
        val key = v as String
        // Returns true when the key is absent, so it can serve as a filter that keeps only keys
        // the bundle lacks.
        return !(target as Bundle).containsKey(key)
      }
      else -> {
        (target as InfoBottomSheet).dismiss()
        return Unit
      }
    }
  }
}
