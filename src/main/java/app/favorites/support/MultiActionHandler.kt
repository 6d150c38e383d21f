/*
 * Single-argument callback that serves several screens. The action number picks a branch, target
 * is cast to that branch's type, and p1 is cast to the value the branch needs: a Throwable,
 * Number, Boolean, String or TransferError. Mismatched pairs throw ClassCastException when
 * invoked, and actions above 5 go to the bonuses branch.
 */
package app.favorites.support

import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import bonuses.BonusesViewModel
import leaverequest.LeaveRequestBottomSheet
import app.model.TransferError
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import com.google.android.material.textfield.TextInputEditText
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class MultiActionHandler(val action:Int,val target:Any) : (Any?) -> Unit
{
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val fragment = target as EditFavoriteFragment
                // Does nothing once the binding is null, so a late callback does not try to
                // navigate.
                fragment.binding?.let {
                    fragment.prepareToClose()
                    it.root.findNavController().popBackStack()
                }
            }
            1 -> (target as FavoritesMainFragment).activity.showError(p1 as Throwable)
            2 -> (target as LottieSwipeRefreshLayout).getLottieAnimationView().setProgress((p1 as Number).toFloat())
            // Throws if the fragment's binding is already null.
            3 -> ((target as OrderHistoryFragment).binding!!.swipeRefresh as LottieSwipeRefreshLayout).setRefreshing(p1 as Boolean)
            4 -> {
                val uri = Uri.parse(p1 as String)
                // Wrapping the intent in a chooser lets the user pick which app opens the link.
                val intent = Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), "")
                (target as AboutHistoryFragment).startActivity(intent)
            }
            5 -> {

                (target as LeaveRequestBottomSheet).apply {
                    val name = (binding!!.firstInput as TextInputEditText).text.toString()
                    val number = (binding!!.secondInput as TextInputEditText).text.toString()
                    val account = viewModel.accountState.account
                    // Keeps only digits and dots, so "+7 (900) 123-45.67" becomes "790012345.67".
                    val _number = account.number.replace("[^\\d.]".toRegex(),"")
                    val hash = account.hash
                    // The request runs on the IO scheduler and its results arrive on the main
                    // thread, where the LiveData values are set directly; loading is raised when
                    // the subscription starts.
                    val observer = viewModel.repository.api.sendDriverContact(_number,hash,name, number)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewModel.loading.setValue(true) }
                        .subscribe(
                            {
                                viewModel.requestSent.setValue(true)
                            },
                            {
                                viewModel.error.setValue(it)
                            }
                        )
                    // Adding the subscription to the view model's disposables ties its lifetime to
                    // that view model.
                    viewModel.disposables.add(observer)
                }
            }
            else -> {
                (target as BonusesViewModel)
                    .eTransferError
                    .setValue(p1 as TransferError) }
        }
    }

}
