package unnamed;

/** The back end's answer to a Satispay QR session: the text the QR code holds. */
public class SatispayQrResponse {
    private String qrContent;

    public String getQrContent() {
        return qrContent;
    }
}
