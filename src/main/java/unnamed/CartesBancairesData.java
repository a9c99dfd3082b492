package unnamed;

/** The Cartes Bancaires data of a transaction; its fields come with the scheme rules' job. */
public class CartesBancairesData {
}
