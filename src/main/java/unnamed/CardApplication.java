package unnamed;

/** A payment application on the card that the reader reported, known by its AID. */
public class CardApplication {
    public final String aid;

    public CardApplication(String aid) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    @Override
    public String toString() {
        return aid;
    }
}
