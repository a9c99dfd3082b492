package unnamed;

/** The tip of a sale as its parameters carry it. */
public class TipInfo {
    private final Long fee;

    public TipInfo(Long fee) {
        this.fee = fee;
    }

    /** The tip (minor units); null when there is none. */
    public Long fee() {
        return fee;
    }
}
