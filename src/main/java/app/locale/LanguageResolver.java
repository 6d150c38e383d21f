package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.privatix.taxiritm.data.domain.models.Language;

import java.util.Locale;

/**
 * The app's language: the one chosen in the profile (stored under "language_key"), else the
 * device's.
 */
public final class LanguageResolver {

    private LanguageResolver() {
    }

    public static Language getLanguage(Context context) {
        String code = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("language_key", Locale.getDefault().getLanguage());
        return Language.fromCode(code);
    }

    public static void setLanguage(Context context, Language language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("language_key", language.getCode()).commit();
        Locale.setDefault(new Locale(language.getCode()));
    }

    /** A context whose resources are those of the language. */
    public static Context wrapContext(Context context, Language language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.getCode()));
        return context.createConfigurationContext(configuration);
    }
}
