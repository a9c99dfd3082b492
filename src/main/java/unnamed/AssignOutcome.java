package unnamed;

/** The backend's answer to a device assignment (AssignUseCase), which the set-up flow waits for. */
public class AssignOutcome {
}
