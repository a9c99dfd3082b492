package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TransactionModels.TransactionTypeId;

/**
 * Helpers for the card images and labels the payment screens show, and for what receipts print:
 * their logos, the card number and description, the entry's date and which transaction type codes
 * are sales and which give money back.
 */
public final class ImageUtils {
    /** The back end's transaction type code of a card sale. */
    public static final int CARD_SALE_CODE = 5;

    /** The other payment methods' charges. */
    private static final Set<TransactionModels.TransactionTypeId> CHARGE_TYPES = EnumSet.of(
            TransactionTypeId.DALTATEC, TransactionTypeId.ALIPAY, TransactionTypeId.PAYPAL_CHARGE,
            TransactionTypeId.KLARNA_CHARGE, TransactionTypeId.MB_WAY_ID_CHARGE, TransactionTypeId.MB_REFERENCE_CHARGE,
            TransactionTypeId.PAYCONIQ_CHARGE, TransactionTypeId.IRIS_CHARGE, TransactionTypeId.BANCOMAT_CHARGE,
            TransactionTypeId.BLIK_DIRECT_CHARGE, TransactionTypeId.BLUECODE_CHARGE, TransactionTypeId.GIROPAY_CHARGE,
            TransactionTypeId.SATISPAY_CHARGE);

    /** The other payment methods' refunds, the IRIS void and the Klarna pre-authorisation's cancellation. */
    private static final Set<TransactionModels.TransactionTypeId> MONEY_BACK_TYPES = EnumSet.of(
            TransactionTypeId.DALTATEC_REFUND, TransactionTypeId.ALIPAY_REFUND, TransactionTypeId.PAYPAL_REFUND,
            TransactionTypeId.KLARNA_REFUND, TransactionTypeId.MB_WAY_ID_REFUND, TransactionTypeId.MB_REFERENCE_REFUND,
            TransactionTypeId.PAYCONIQ_REFUND, TransactionTypeId.IRIS_REFUND, TransactionTypeId.BANCOMAT_REFUND,
            TransactionTypeId.BLIK_DIRECT_REFUND, TransactionTypeId.BLUECODE_REFUND, TransactionTypeId.GIROPAY_REFUND,
            TransactionTypeId.SATISPAY_REFUND, TransactionTypeId.IRIS_VOID, TransactionTypeId.KLARNA_CANCEL_PREAUTH);

    private ImageUtils() {
    }

    /** True when the text is neither null nor empty. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** The label shown for a card read over the given interface. */
    public static String cardLabel(RequestOptions.CardInterface cardInterface) {
        if (cardInterface == null) {
            return RequestOptions.CardInterface.NONE.value();
        }
        switch (cardInterface) {
            case CLSS_CHIP:
                return "Contactless";
            case CHIP:
                return "Chip";
            case MOTO:
                return "Card not present";
            default:
                return cardInterface.value();
        }
    }

    /**
     * The bitmap of a logo from LogoResources, or null when it cannot be loaded: the receipt logo
     * is the bundled receipt header logo; the schemes have no bundled logo.
     */
    public static Bitmap loadBitmap(int logoId, Context context) {
        if (logoId == LogoResources.receiptLogo) {
            return loadImage(LogoResources.headerLogo, context);
        }
        return null;
    }

    /** The bitmap of a drawable resource, or null when there is none or it cannot be decoded. */
    public static Bitmap loadImage(int drawableId, Context context) {
        try {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The label shown for a scheme: MB WAY as its string says, another as its name in words ("MULTIBANCO REFERENCE"). */
    public static String getLabel(CardSchemes.Scheme scheme, Context context) {
        if (scheme == CardSchemes.Scheme.MB_WAY) {
            return context.getString(com.daltatec.spoc.payapp.R.string.mb_way);
        }
        return scheme.name().replace('_', ' ');
    }

    /** A masked card number as receipts print it: in groups of four, for example "4111 11** **** 1111". */
    public static String formatPan(String pan) {
        String digits = pan.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 4) {
            if (grouped.length() > 0) {
                grouped.append(' ');
            }
            grouped.append(digits, i, Math.min(i + 4, digits.length()));
        }
        return grouped.toString();
    }

    /** An entry's description as receipts print it: without surrounding blanks. */
    public static String formatDescription(String description) {
        return description.trim();
    }

    /**
     * Whether the transaction type code gives money back: a refund, a void or the cancellation of
     * a pre-authorisation (TransactionModels.TransactionTypeId). The card refund's own code is not
     * known yet: the back end reports card sales only.
     */
    public static boolean isCardCode(int code) {
        return hasCode(MONEY_BACK_TYPES, code);
    }

    /**
     * Whether the transaction type code is a sale: a card sale (CARD_SALE_CODE) or the charge of
     * another payment method (TransactionModels.TransactionTypeId).
     */
    public static boolean isSaleCode(int code) {
        return code == CARD_SALE_CODE || hasCode(CHARGE_TYPES, code);
    }

    private static boolean hasCode(Set<TransactionModels.TransactionTypeId> types, int code) {
        for (TransactionModels.TransactionTypeId type : types) {
            if (type.code == code) {
                return true;
            }
        }
        return false;
    }

    /** Whether the kind (a transaction type code) is a sale: as isSaleCode. */
    public static boolean isSaleKind(int kind) {
        return isSaleCode(kind);
    }

    /** Whether the kind (a transaction type code) gives money back: as isCardCode. */
    public static boolean isRefundKind(int kind) {
        return isCardCode(kind);
    }

    /**
     * An entry's date (ISO 8601 with its offset) in the device's time zone, "yyyy-MM-dd HH:mm:ss";
     * a date without an offset is printed as it is.
     */
    public static String formatDateTime(String dateTime) {
        try {
            return OffsetDateTime.parse(dateTime).atZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US));
        } catch (DateTimeParseException e) {
            return dateTime;
        }
    }
}
