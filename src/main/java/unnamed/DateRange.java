package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A reporting period of one terminal (an end-of-day batch or a summary): its start and end, with
 * the title and subtitle printed above it. An open-ended range runs until now.
 */
public class DateRange implements Parcelable {
    private final String terminalId;
    private final String title;
    private final String subtitle;
    private final Date startDate;
    private final Date endDate;
    private final boolean openEnded;
    /** Whether the history asks for the recent transactions from the start on, rather than a page of the range. */
    public boolean recent;
    /** The period the range stands for (DateUtils.PERIOD_...); PERIOD_CUSTOM for a range of its own dates. */
    private int period = DateUtils.PERIOD_CUSTOM;

    public DateRange(String terminalId, String title, String subtitle, Date startDate, Date endDate,
            boolean openEnded) {
        this.terminalId = terminalId;
        this.title = title;
        this.subtitle = subtitle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.openEnded = openEnded;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isOpenEnded() {
        return openEnded;
    }

    /** Same as getStartDate. */
    public Date getStart() {
        return startDate;
    }

    /** Same as getEndDate. */
    public Date getEnd() {
        return endDate;
    }

    /** Whether the range has both its dates. */
    public boolean isRange() {
        return startDate != null && endDate != null;
    }

    public int getPeriod() {
        return period;
    }

    /** Whether the range is of its own dates rather than a period. */
    public boolean isCustom() {
        return period == DateUtils.PERIOD_CUSTOM && isRange();
    }

    /** The period's name for file names ("today", "week", "month"); null for a custom range. */
    public String getLabel() {
        return DateUtils.isValidPeriod(period) ? DateUtils.PERIOD_LABELS[period] : null;
    }

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel in) {
            String terminalId = in.readString();
            String title = in.readString();
            String subtitle = in.readString();
            long start = in.readLong();
            long end = in.readLong();
            boolean openEnded = in.readInt() != 0;
            DateRange range = new DateRange(terminalId, title, subtitle, start < 0 ? null : new Date(start),
                    end < 0 ? null : new Date(end), openEnded);
            range.recent = in.readInt() != 0;
            range.period = in.readInt();
            return range;
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** A missing date is written as -1. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(terminalId);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeLong(startDate != null ? startDate.getTime() : -1L);
        out.writeLong(endDate != null ? endDate.getTime() : -1L);
        out.writeInt(openEnded ? 1 : 0);
        out.writeInt(recent ? 1 : 0);
        out.writeInt(period);
    }
}
