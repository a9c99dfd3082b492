package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** String resources in a given language (a BCP 47 tag such as "el" or "en-GB"), not the device's. */
public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    /** The resource in the language, formatted with the arguments; a null or empty language uses the device's. */
    public static String get(String language, int resId, Context context, Object... args) {
        return localized(language, context).getString(resId, args);
    }

    /** The resource in the language; a null or empty language uses the device's. */
    public static String getString(String language, int resId, Context context) {
        return localized(language, context).getString(resId);
    }

    private static Context localized(String language, Context context) {
        if (language == null || language.isEmpty()) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return context.createConfigurationContext(configuration);
    }
}
