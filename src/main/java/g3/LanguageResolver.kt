package g3

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import com.privatix.taxiritm.data.domain.models.Language
import java.util.Locale

/**
 * The app's language: the one chosen in the profile (preference "language_key"), else the
 * device's, where the app has it, else English.
 */
object LanguageResolver {

    private const val LANGUAGE_KEY = "language_key"

    @JvmStatic
    fun getLanguage(context: Context): Language {
        val code = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, null)
            ?: Locale.getDefault().language
        return Language.fromCode(code)
    }

    /**
     * Keeps the choice and makes it the default locale; activities take it up when they are
     * created again (BaseActivity wraps their context).
     */
    @JvmStatic
    fun setLanguage(context: Context, language: Language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(LANGUAGE_KEY, language.code)
            .apply()
        Locale.setDefault(Locale(language.code))
    }

    /**
     * A context whose resources are in the given language.
     */
    @JvmStatic
    fun wrapContext(context: Context, language: Language): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language.code))
        return context.createConfigurationContext(configuration)
    }
}
