package unnamed;

/** Receives the response to a form post. */
public interface FormCallback extends Callback<FormResponse> {
}
