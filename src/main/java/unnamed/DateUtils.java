package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

/** Dates as the app logs and stores them. */
public final class DateUtils {
    /** A range of its own dates. */
    public static final int PERIOD_CUSTOM = 0;
    public static final int PERIOD_TODAY = 1;
    public static final int PERIOD_WEEK = 2;
    public static final int PERIOD_MONTH = 3;
    /** The periods' names, by period. */
    public static final String[] PERIOD_LABELS = {null, "today", "week", "month"};

    private DateUtils() {
    }

    /** Whether the period is one of today, the week or the month. */
    public static boolean isValidPeriod(int period) {
        return period >= PERIOD_TODAY && period <= PERIOD_MONTH;
    }

    /** The terminal's own (offline) transactions made between the two times, in milliseconds since the epoch. */
    public static java.util.List<Transaction2.OrderItem> findBetween(long start, long end) {
        return AppContainer.getContainer().getPaymentProcessor().getCardList().stream()
                .filter(item -> item.date != null && Instant.parse(item.date).toEpochMilli() >= start
                        && Instant.parse(item.date).toEpochMilli() <= end)
                .collect(java.util.stream.Collectors.toList());
    }

    /** The terminal's own (offline) transactions of the period, up to now. */
    public static java.util.List<Transaction2.OrderItem> findForPeriod(int period) {
        java.time.ZonedDateTime start = java.time.LocalDate.now().atStartOfDay(ZoneId.systemDefault());
        if (period == PERIOD_WEEK) {
            start = start.minusDays(6);
        } else if (period == PERIOD_MONTH) {
            start = start.withDayOfMonth(1);
        }
        return findBetween(start.toInstant().toEpochMilli(), System.currentTimeMillis());
    }

    public static Date now() {
        return new Date();
    }

    /** ISO 8601 with milliseconds and zone, as events are stored. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date);
    }

    /** Local date and time, as shown in reports. */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** The given number of hours in milliseconds. */
    public static long hoursToMillis(double hours) {
        return (long) (hours * 60 * 60 * 1000);
    }

    /** The date written with the SimpleDateFormat pattern, for example "yyyy-MM-dd". */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Reads a date written with the SimpleDateFormat pattern; IllegalArgumentException when the
     * text does not match it.
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Date \"" + text + "\" does not match " + pattern, e);
        }
    }

    /** A day written yyyy-MM-dd. */
    public static Date parse(String text) {
        return parse(text, "yyyy-MM-dd");
    }

    /** The same as parse. */
    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * An ISO 8601 date with an offset ("2024-05-01T08:30:00.000Z", "2024-05-01T08:30:00+0200")
     * as the device's local time, written yyyy-MM-dd HH:mm:ss.
     */
    public static String toLocalTime(String isoDate) {
        DateTimeFormatter input = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]", Locale.US);
        return OffsetDateTime.parse(isoDate, input).atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US));
    }
}
