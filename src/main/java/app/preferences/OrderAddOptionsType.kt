package app.preferences

import com.google.gson.reflect.TypeToken

/** The saved option choices: option name to 1 (on) or 0 (off). */
class OrderAddOptionsType : TypeToken<HashMap<String, Int?>>()
