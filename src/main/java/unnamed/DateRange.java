package unnamed;

import java.util.Date;

/**
 * A reporting period of one terminal (an end-of-day batch or a summary): its start and end, with
 * the title and subtitle printed above it. An open-ended range runs until now.
 */
public class DateRange {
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
}
