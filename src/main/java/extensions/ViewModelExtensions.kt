package extensions

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import java.util.Calendar
import java.util.Date

/** A string of the view model's application, formatted with [args]. */
fun AndroidViewModel.getString(@StringRes id: Int, vararg args: Any?): String =
    getApplication<Application>().getString(id, *args)

/** This moment moved by [minutes] (negative: earlier). */
fun Date.addMinutes(minutes: Int): Date =
    Calendar.getInstance().apply {
        time = this@addMinutes
        add(Calendar.MINUTE, minutes)
    }.time
