/*
 * Dialog button listener that, when clicked, passes the sheet's context and a fixed phone number
 * to DateFormatter.dial.
 */
package app.profile

import android.content.DialogInterface

import util.DateFormatter

class CallSupportClickListener(val screen: EditProfileSheet) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DateFormatter.dial(screen.context, "+7 (000) 000-00-00")
    }

}
