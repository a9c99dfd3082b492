package unnamed;

/** Schedules the resending of the failed fiscal registrations. */
public interface ScheduleFiscalDataResending {
    void invoke();
}
