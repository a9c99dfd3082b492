package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Small checks and conversions the payment screen makes on the terminal configuration, the
 * transaction kind and card data.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /**
     * A domestic scheme ("CB" or "CONECS") is inactive when its parameters are stored but the
     * scheme is suspended. Any other name is never inactive.
     */
    public static boolean isSchemeInactive(String scheme) {
        if ("CB".equals(scheme)) {
            return CardParamsRegistry.isCbEnabled() && CardParamsRegistry.isCbSuspended();
        }
        if ("CONECS".equals(scheme)) {
            return CardParamsRegistry.isConecsEnabled()
                    && CardParamsRegistry.isConecsSuspended(new DeviceModeChecker().getMode());
        }
        return false;
    }

    /** Reads the shared feature flag. */
    public static boolean isFeatureFlagEnabled() {
        return FeatureFlags.isFeatureEnabled();
    }

    /** Whether the configuration holds its own timeout for the transaction kind (the setting "timeout_" and the kind). */
    public static boolean hasCustomTimeout(PaymentProcessor.TransactionKind kind) {
        SettingsStore settings = new SettingsStore();
        return kind != null && settings.prefs != null && settings.prefs.contains("timeout_" + kind.name());
    }

    /** The configured timeout of the transaction kind, in milliseconds; 0 where none is set. */
    public static long getTimeout(PaymentProcessor.TransactionKind kind) {
        SettingsStore settings = new SettingsStore();
        return kind != null && settings.prefs != null ? settings.prefs.getLong("timeout_" + kind.name(), 0L) : 0L;
    }

    /** The PIN entry timeout of the transaction kind (the setting "pinTimeout_" and the kind), in milliseconds; 0 or less, or none set, disables it. */
    public static long getPinTimeout(PaymentProcessor.TransactionKind kind) {
        SettingsStore settings = new SettingsStore();
        return kind != null && settings.prefs != null ? settings.prefs.getLong("pinTimeout_" + kind.name(), 0L) : 0L;
    }

    /** Whether the kind is a preauthorisation. */
    public static boolean isPreauthType(PaymentProcessor.TransactionKind kind) {
        return kind == PaymentProcessor.TransactionKind.PREAUTH;
    }

    public static boolean hasApplications(List<CardApplication> applications) {
        return applications != null && !applications.isEmpty();
    }

    /** A copy of the applications ordered by AID. */
    public static List<CardApplication> sortApplications(List<CardApplication> applications) {
        List<CardApplication> sorted = new ArrayList<>(applications);
        sorted.sort(Comparator.comparing(CardApplication::getAid, Comparator.nullsLast(Comparator.naturalOrder())));
        return sorted;
    }

    /**
     * The applications the terminal accepts, out of those the reader reported unfiltered: those an
     * AID of the kernels' tables starts (ContactlessAidConfig.isConfigured).
     */
    public static List<CardApplication> filterApplications(List<CardApplication> applications) {
        List<CardApplication> accepted = new ArrayList<>();
        for (CardApplication application : applications) {
            if (ContactlessAidConfig.isConfigured(application.getAid())) {
                accepted.add(application);
            }
        }
        return accepted;
    }

    /** The applications to offer when the reader reported none: those of the contact kernel's table. */
    public static List<CardApplication> defaultApplications(List<CardApplication> applications) {
        List<CardApplication> defaults = new ArrayList<>();
        for (String aid : ContactlessAidConfig.configuredAids(KernelType.K_CONTACT)) {
            defaults.add(new CardApplication(aid));
        }
        return defaults;
    }

    /** Whether the PAN is already masked: it holds a character other than a digit or a space. */
    public static boolean isMaskedPan(String pan) {
        if (pan == null || pan.isEmpty()) {
            return false;
        }
        for (int i = 0; i < pan.length(); i++) {
            char c = pan.charAt(i);
            if (!Character.isDigit(c) && c != ' ') {
                return true;
            }
        }
        return false;
    }

    /** Null-safe: true only for Boolean.TRUE. */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /**
     * When the next scheduled configuration update is due: the earliest time the stored CB and
     * Conecs parameters name; null when none is scheduled.
     */
    public static Date getNextUpdateDate() {
        Date next = null;
        for (CardParams params : new CardParams[] {CardParamsRegistry.getCbParams(false), CardParamsRegistry.getCbParams(true),
                CardParamsRegistry.getConecsParams(false), CardParamsRegistry.getConecsParams(true)}) {
            if (params != null && params.nextUpdate != null) {
                Date due = Date.from(java.time.Instant.parse(params.nextUpdate));
                next = next == null || due.before(next) ? due : next;
            }
        }
        return next;
    }

    /**
     * A decimal amount ("12.34", or "12,34") in cents (1234), rounded half up; 0 for null or
     * empty text.
     */
    public static int toCents(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return 0;
        }
        return new BigDecimal(amount.trim().replace(',', '.')).movePointRight(2)
                .setScale(0, RoundingMode.HALF_UP).intValueExact();
    }

    /** Whether the configuration (the terminal's parameters) forbids falling back to the chip when the reader asks for it. */
    public static boolean isChipFallbackDisabled() {
        ResellerParams params = new SettingsStore().getTerminalParams();
        return params != null && params.chipFallbackDisabled;
    }
}
