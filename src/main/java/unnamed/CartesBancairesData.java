package unnamed;

/** The Cartes Bancaires data of a transaction in the back end's answer; the app reads none of its fields. */
public class CartesBancairesData {
}
