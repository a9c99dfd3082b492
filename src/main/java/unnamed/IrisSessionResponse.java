package unnamed;

/** The back end's answer to an IRIS QR session: the QR code as a base64 PNG. */
public class IrisSessionResponse {
    private String qrImage;

    public String getQrImage() {
        return qrImage;
    }
}
