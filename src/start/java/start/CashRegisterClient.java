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

    /** The request: "sale <amount in cents>" or any other query text, as the register sends it. */
    static Intent request(String words) {
        String[] parts = words.trim().split(" ");
        String query = parts[0].equals("sale") && parts.length > 1 ? "action=sale&amount=" + parts[1] : parts[0];
        return new Intent(Intent.ACTION_VIEW,
            Uri.parse("payapp://pay?appId=com.example.register&callback=" + CALLBACK + "&" + query));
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
        return true;
    }
}
