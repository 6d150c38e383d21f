/*
 * When run, it calls one of seven helpers chosen by taskId and passes target after an unchecked
 * cast to the type that helper needs. The instance holds only those two values, so it can be
 * posted more than once. A target of the wrong type throws ClassCastException at run time.
 */
package app.pager

import C7.c_2
import G.e_2
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.emoji2.text.m_2
import androidx.emoji2.text.n_2
import com.privatix.taxiritm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.lorvimex.tds.sdk.k.b_2
import ru.tinkoff.acquiring.sdk.ui.customview.BottomContainer
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard
import scheduling.PendingAction

/**
 * Runs one of several deferred actions, chosen by [taskId], on [target].
 */
class TaskRunnable(
    val taskId: Int,
    val target: Any
) : Runnable {
    override fun run() {
        // Ids 0 to 5 pick specific helpers, and any other value, such as 6 or -1, falls through to
        // writeProfile.
        when (taskId) {
            0 -> dismissDialog(this.target)
            1 -> expandBottomSheet(this.target)
            2 -> loadEmojiMetadata(this.target)
            3 -> performPendingAction(this.target)
            4 -> runBottomContainerTask(this.target)
            5 -> runEditCardTask(this.target)
            else -> writeProfile(this.target)
        }
    }

    private companion object {
        fun dismissDialog(param: Any) {
            (param as b_2).dismiss()
        }

        // Opens the dialog's bottom sheet fully.
        fun expandBottomSheet(param: Any) {
            // A non-Dialog target throws here. A Dialog that is not a BottomSheetDialog, or that
            // lacks the design_bottom_sheet FrameLayout, is silently skipped.
            val dialog = param as Dialog
            val view: View? = (dialog as? BottomSheetDialog)?.findViewById(R.id.design_bottom_sheet)
            val frameLayout: FrameLayout? = view as? FrameLayout
            if (frameLayout != null) {
                BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Fetches the emoji font, builds its metadata and reports the result to the loader's callback.
        fun loadEmojiMetadata(param: Any) {
            val loader = param as m_2.b_2
            // Returns early and delivers nothing when loader.h is null, as checked under the
            // loader.d lock.
            synchronized(loader.d) {
                if (loader.h == null) {
                    return
                }
            }
            try {
                val fontInfo: M.l_2 = loader.d()
                val resultCode = fontInfo.e
                if (resultCode == 2) {
                    synchronized(loader.d) {}
                }
                // A nonzero code, such as 1, becomes a RuntimeException that carries the code in
                // its message and is handled by the catch below.
                if (resultCode != 0) {
                    throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                }
                // Each L.n_2.a_2.a call is matched by a b call in a finally block, so both b calls
                // run even when building throws.
                val metadataRepo = try {
                    L.n_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val typeface = e_2.a.b(loader.a, arrayOf(fontInfo), 0)
                    val buffer = G.m_2.e(loader.a, fontInfo.a)
                    // A null buffer or typeface becomes an exception, so it reaches loader.h?.a
                    // rather than loader.h?.b.
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }
                    try {
                        L.n_2.a_2.a("EmojiCompat.MetadataRepo.create")
                        n_2(typeface, c_2.w(buffer))
                    } finally {
                        L.n_2.a_2.b()
                    }
                } finally {
                    L.n_2.a_2.b()
                }
                // loader.h is read again under the lock, so if it is null by now the result is
                // dropped. loader.b() runs after both success and failure.
                synchronized(loader.d) {
                    loader.h?.b(metadataRepo)
                }
                loader.b()
            } catch (throwable: Throwable) {
                synchronized(loader.d) {
                    loader.h?.a(throwable)
                }
                loader.b()
            }
        }

        fun performPendingAction(param: Any) {
            (param as PendingAction).perform()
        }

        fun runBottomContainerTask(param: Any) {
            BottomContainer.b(param as BottomContainer)
        }

        fun runEditCardTask(param: Any) {
            EditCard.j(param as EditCard)
        }

        fun writeProfile(param: Any) {
            // Passes target as the Context for profileinstaller's writeProfile.
            androidx.profileinstaller.ProfileInstaller.writeProfile(param as Context)
        }
    }
}
