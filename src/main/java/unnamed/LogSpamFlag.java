/*
 * Exposes the measurement.fix_params_logcat_spam setting as a boolean, read from one statically
 * built flag object each time zza is called.
 */
package unnamed;

public final class LogSpamFlag implements pul {
    public static final ocl FIX_PARAMS_LOGCAT_SPAM = new wbl(ibl.a("com.google.android.gms.measurement")).a().b().d("measurement.fix_params_logcat_spam", true);

    @Override
    public final boolean zza() {
        // The flag value is cast to Boolean and then unboxed, so it must hold a non-null Boolean.
        return (Boolean) FIX_PARAMS_LOGCAT_SPAM.d();
    }
}
