package unnamed;

import com.daltatec.spoc.payapp.R;

/** Picks the message to show for a transaction the server declined, from its response code. */
public class DeclineMessageMapper {

    /**
     * String resource id of the message for the response code (ISO 8583): 13 an invalid amount,
     * 14 an invalid card number, 51 insufficient funds, 54 an expired card; any other code, or
     * none, the server's plain decline.
     */
    public int getMessageRes(String responseCode) {
        if (responseCode == null) {
            return R.string.Declined_by_server;
        }
        switch (responseCode) {
            case "13":
                return R.string.InvalidAmounts;
            case "14":
                return R.string.CardInvalid;
            case "51":
                return R.string.insufficient_funds;
            case "54":
                return R.string.CardExpired;
            default:
                return R.string.Declined_by_server;
        }
    }
}
