package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes a transaction's date for the history lists: the day in one colour, the time after it in another. */
public final class DateTextFormatter {
    private DateTextFormatter() {
    }

    /**
     * The day as the device's locale writes a short date, then two spaces and the time "HH:mm",
     * for example "01/05/2024  08:30"; the day in dateColor, the time in timeColor.
     */
    public static SpannableString format(Date date, int dateColor, int timeColor) {
        String day = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        SpannableString text = new SpannableString(day + "  " + time);
        text.setSpan(new ForegroundColorSpan(dateColor), 0, day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(timeColor), text.length() - time.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
