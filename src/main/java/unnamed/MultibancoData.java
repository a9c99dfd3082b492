package unnamed;

/** The Multibanco data of a transaction in the back end's answer; the app reads none of its fields. */
public class MultibancoData {
}
