package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The payments screen's router of the demo payments, which the demo receipt and the demo history
 * share: in demo mode a sale reaches no back end, so its demo sales are kept here, in the app's
 * preferences, for the demo history.
 */
public class ji4 extends PaymentRouter {
    private static final String PREFERENCES = "demo_sales";
    private static final String SALES = "sales";

    public final Context context;
    public final ia ia;

    public ji4(Context context, ia ia) {
        this.context = context;
        this.ia = ia;
    }

    /** A demo sale kept: when it was approved (milliseconds since the epoch), its amount and card as the receipt shows them. */
    public record DemoSale(long time, String amount, String card) {
    }

    /** Keeps an approved demo sale, approved now. */
    public synchronized void keepDemoSale(String amount, String card) {
        JSONArray sales = read();
        try {
            sales.put(new JSONObject().put("time", System.currentTimeMillis()).put("amount", amount).put("card", card));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        preferences().edit().putString(SALES, sales.toString()).apply();
    }

    /** The demo sales kept, newest first. */
    public synchronized List<DemoSale> getDemoSales() {
        JSONArray sales = read();
        List<DemoSale> list = new ArrayList<>();
        for (int i = sales.length() - 1; i >= 0; i--) {
            JSONObject sale = sales.optJSONObject(i);
            list.add(new DemoSale(sale.optLong("time"), sale.optString("amount"), sale.isNull("card") ? null : sale.optString("card")));
        }
        return list;
    }

    private JSONArray read() {
        try {
            return new JSONArray(preferences().getString(SALES, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
