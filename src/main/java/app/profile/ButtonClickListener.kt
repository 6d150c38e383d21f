package app.profile

import android.content.DialogInterface
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import ru.tinkoff.acquiring.sdk.ui.activities.BaseAcquiringActivity

/**
 * Dialog button listener shared by several screens; [kind] selects which action runs.
 */
internal class ButtonClickListener(
        private val kind: Int,
        private val target: Any?
) :
        DialogInterface.OnClickListener {

    /**
     * Kind 0 calls execute() on the profile repository and hands a() a CallbackDispatcher2 of kind
     * 0 for this fragment; other kinds pass target, the dialog and the button to
     * BaseAcquiringActivity.l.
     */
    override fun onClick(p1: DialogInterface?, p2: Int) {
        when (kind) {
            0 -> {
                target as ProfileFragment
                target.viewModel.repository
                        .execute()
                        .a(
                                N8.f_2(
                                        CallbackDispatcher2(
                                                0,
                                                target
                                        )
                                )
                        )
            }
            else -> BaseAcquiringActivity.l(target as () -> Unit, p1, p2)
        }
    }
}
