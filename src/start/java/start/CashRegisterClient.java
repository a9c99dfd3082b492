package start;

import android.content.Intent;
import android.net.Uri;

/**
 * The calling app (a cash register on the terminal), as far as the start needs it: it builds the
 * request intent it sends to the payments screen and reads the answer the app opens on its callback.
 */
final class CashRegisterClient {
    static final String CALLBACK = "register://result";

    private CashRegisterClient() {
    }

    /** The transaction id the answer to the register's last sale gave; its cancel and refund name it. */
    private static String lastSale;
    /** The action of the request sent last. */
    private static String sent;

    /**
     * The request: "sale <amount in cents>", "cancel" (the last sale), "refund <amount in cents>" (of the
     * last sale), "details" and "print" (the last sale's details, its receipt), "activate <activation
     * code>" or any other query text, as the register sends it; "link <query>" sends the query without
     * a callback to the screen already running (FLAG_ACTIVITY_SINGLE_TOP).
     */
    static Intent request(String words) {
        String[] parts = words.trim().split(" ");
        sent = parts[0];
        String query = switch (parts[0]) {
            case "sale" -> parts.length > 1 ? "action=sale&amount=" + parts[1] : "action=sale";
            case "cancel" -> "action=cancel&transactionId=" + lastSale;
            case "refund" -> "action=refund&transactionId=" + lastSale + (parts.length > 1 ? "&amount=" + parts[1] : "");
            case "details" -> "action=transactionDetails&transactionId=" + lastSale;
            case "print" -> "action=print&transactionId=" + lastSale;
            case "activate" -> "action=activatePos&activationCode=" + (parts.length > 1 ? parts[1] : "");
            case "link" -> parts.length > 1 ? parts[1] : "";
            default -> parts[0];
        };
        String host = parts[0].equals("activate") ? "activate" : "pay";
        if (parts[0].equals("link")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("payapp://" + host + "?appId=com.example.register&" + query))
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return new Intent(Intent.ACTION_VIEW,
            Uri.parse("payapp://" + host + "?appId=com.example.register&callback=" + CALLBACK + "&" + query));
    }

    /** Prints the answer opened on the register's callback, one parameter a line; false when it is none. */
    static boolean printAnswer(Intent intent) {
        if (intent == null || intent.getData() == null || !intent.getData().toString().startsWith(CALLBACK)) {
            return false;
        }
        System.out.println("Answer to the calling app:");
        for (String name : intent.getData().getQueryParameterNames()) {
            System.out.println("  " + name + "=" + intent.getData().getQueryParameter(name));
        }
        String transactionId = intent.getData().getQueryParameter("transactionId");
        if ("sale".equals(sent) && transactionId != null) {
            lastSale = transactionId;
        }
        return true;
    }
}
