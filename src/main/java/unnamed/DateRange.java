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

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel in) {
            String terminalId = in.readString();
            String title = in.readString();
            String subtitle = in.readString();
            long start = in.readLong();
            long end = in.readLong();
            boolean openEnded = in.readInt() != 0;
            return new DateRange(terminalId, title, subtitle, start < 0 ? null : new Date(start),
                    end < 0 ? null : new Date(end), openEnded);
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
    }
}
