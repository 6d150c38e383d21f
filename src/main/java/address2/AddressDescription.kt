/*
 * Holds a city and an address line and turns the line into styled text, drawing the leading city
 * and its comma in the secondary text colour when the line starts with them.
 */
package address2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.privatix.taxiritm.R

/**
 * Отформатированный адрес
 * [city] - город
 */
class AddressDescription(
    val city: String = "",
    val description: String = ""
) {

    fun formatAddress(context: Context): SpannableString {
        val fullAddress = String.format("%s", description)
        val spannableString = SpannableString(fullAddress)
        if (city.isNotEmpty() && description.startsWith("$city,")) {
            val color = ContextCompat.getColor(context, R.color.text_secondary)
            // The end is exclusive: city "Riga" in "Riga, Main 1" gives 0 to 5, colouring "Riga,".
            spannableString.setSpan(
                ForegroundColorSpan(color),
                0,
                city.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

}
