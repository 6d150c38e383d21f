package app.util

import android.content.Context
import org.json.JSONObject

/**
 * Text that goes into server requests, and the common properties of analytics events.
 */
object StringCleaner {

    /**
     * The value without the characters XML gives a meaning to (& < > " ') and without the spaces,
     * brackets, dashes and plus of a number as typed, so "+7 (999) 000-00-07" gives "79990000007";
     * null gives "".
     */
    @JvmStatic
    fun removeXMLSpecialSymbols(value: String?): String =
        value?.replace(Regex("[&<>\"'\\s()+-]"), "") ?: ""

    /** Text without the characters XML gives a meaning to, trimmed; null gives "". */
    @JvmStatic
    fun clean(value: String?): String = value?.replace(Regex("[&<>\"']"), "")?.trim() ?: ""

    /**
     * The properties every analytics event starts with, for the event's own values to be added
     * to. The analytics services are not part of this build, so there are none to begin with.
     */
    @JvmStatic
    fun mapProperties(context: Context): HashMap<String, Any?> = HashMap()

    /** The JSON form of [mapProperties]. */
    @JvmStatic
    fun jsonProperties(context: Context): JSONObject = JSONObject(mapProperties(context) as Map<*, *>)
}
