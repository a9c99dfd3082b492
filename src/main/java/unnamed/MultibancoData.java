package unnamed;

/** The Multibanco data of a transaction; its fields come with the Multibanco job. */
public class MultibancoData {
}
