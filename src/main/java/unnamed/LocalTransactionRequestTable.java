/*
 * Maps LocalTransactionRequest objects to the LocalTransactionRequest SQLite table for DBFlow. It
 * holds the column properties and the create, insert-or-replace and delete SQL, binds an object's
 * fields to statement positions, and rebuilds an object from a cursor row. The insert binds fields
 * in the column order of A(), while the delete binds only the id, and E writes a new row id back
 * into the object. The moto flag goes through the Boolean type converter obtained at construction,
 * and the credit card is held as a foreign key to LocalCreditCard.
 */
package unnamed;

import com.dbflow5.config.FlowManager;

public final class LocalTransactionRequestTable extends l2a<LocalTransactionRequest> {

    public static final hfd<Long> ID = new hfd<>(LocalTransactionRequest.class, "id");

    public static final hfd<Long> ORDER_CODE = new hfd<>(LocalTransactionRequest.class, "orderCode");

    public static final hfd<Integer> INSTALLMENTS = new hfd<>(LocalTransactionRequest.class, "installments");

    public static final hfd<Long> CREDIT_CARD_ID = new hfd<>(LocalTransactionRequest.class, "creditCard_id");

    public static final hfd<String> MERCHANT_TRNS = new hfd<>(LocalTransactionRequest.class, "merchantTrns");

    public static final hfd<String> SOURCE_CODE = new hfd<>(LocalTransactionRequest.class, "sourceCode");

    public static final hfd<Integer> PAYMENT_METHOD_ID = new hfd<>(LocalTransactionRequest.class, "paymentMethodId");

    public static final hfd<Long> AMOUNT = new hfd<>(LocalTransactionRequest.class, "amount");

    public static final hfd<Long> TIP_AMOUNT = new hfd<>(LocalTransactionRequest.class, "tipAmount");

    public static final hfd<String> TERMINAL_ID = new hfd<>(LocalTransactionRequest.class, "terminalId");

    public static final hfd<String> SCA_REQUESTED_TRANSACTION_ID = new hfd<>(LocalTransactionRequest.class, "scaRequestedTransactionId");

    /**
     * Unlike the other columns, moto goes through a type converter, fetched from the table
     * instance FlowManager returns for the model class.
     */
    public static final n3i<Integer, Boolean> MOTO = new n3i<>(LocalTransactionRequest.class, "moto", true, new n3i.a() {
        @Override
        public o3i a(Class<?> modelClass) {
            return typeConverterOf((LocalTransactionRequestTable) FlowManager.k(modelClass));
        }
    });

    public static final hfd<Boolean> IS_FINALIZED = new hfd<>(LocalTransactionRequest.class, "isFinalized");

    public static final hfd<Integer> POS_ENTRY_MODE = new hfd<>(LocalTransactionRequest.class, "posEntryMode");

    public static final hfd<String> TRANSACTION_ID = new hfd<>(LocalTransactionRequest.class, "transactionId");

    public static final hfd<String> CORRELATION_ID = new hfd<>(LocalTransactionRequest.class, "correlationId");

    /**
     * Every column property, in the same order as the columns in the create and insert SQL.
     */
    public static final hk7[] ALL_COLUMN_PROPERTIES = {ID, ORDER_CODE, INSTALLMENTS, CREDIT_CARD_ID, MERCHANT_TRNS,
            SOURCE_CODE, PAYMENT_METHOD_ID, AMOUNT, TIP_AMOUNT, TERMINAL_ID, SCA_REQUESTED_TRANSACTION_ID, MOTO,
            IS_FINALIZED, POS_ENTRY_MODE, TRANSACTION_ID, CORRELATION_ID};

    /**
     * Boolean converter looked up in the constructor; it stores moto in an INTEGER column and
     * reads it back.
     */
    public final e61 typeConverter;

    @Override
    public final String getName() {
        return "`LocalTransactionRequest`";
    }

    @Override
    public final void b(t34 statement, LocalTransactionRequest object) {
        // Binds only the id, at position 1, matching the single placeholder in the delete SQL from
        // w().
        statement.j(1, object.id);
    }

    @Override
    public final void a(t34 statement, LocalTransactionRequest object) {
        // Positions 1 to 16 follow the column list of the insert SQL, so this order must stay in
        // step with A() and ALL_COLUMN_PROPERTIES.
        statement.j(1, object.id);
        statement.j(2, object.orderCode);
        statement.R0(3, object.installments);
        LocalCreditCard creditCard = object.creditCard;
        // With no card, position 4 takes statement.l(4) instead of a card id.
        if (creditCard != null) {
            statement.j(4, creditCard.id);
        } else {
            statement.l(4);
        }
        statement.o2(5, object.merchantTrns);
        statement.o2(6, object.sourceCode);
        statement.R0(7, object.paymentMethodId);
        statement.R0(8, object.amount);
        statement.R0(9, object.tipAmount);
        statement.o2(10, object.terminalId);
        statement.o2(11, object.scaRequestedTransactionId);
        statement.R0(12, typeConverter.a(object.moto));
        // isFinalized is stored as 1 or 0.
        statement.j(13, object.isFinalized ? 1L : 0L);
        statement.j(14, object.posEntryMode);
        statement.o2(15, object.transactionId);
        statement.o2(16, object.correlationId);
    }

    @Override
    public final LocalTransactionRequest l(h56 cursor, v34 wrapper) {
        LocalTransactionRequest localTransactionRequest = new LocalTransactionRequest();
        // Columns are read by name, so the cursor's column order does not matter.
        localTransactionRequest.id = cursor.x("id");
        localTransactionRequest.orderCode = cursor.x("orderCode");
        localTransactionRequest.installments = cursor.q("installments", null);
        int columnIndex = cursor.getColumnIndex("creditCard_id");
        // A missing or null creditCard_id column leaves the card null; otherwise the card is
        // looked up through LocalCreditCardTable.ID with the stored id, using wrapper.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            localTransactionRequest.creditCard = (LocalCreditCard) ise.c().e(LocalCreditCard.class).s().p(LocalCreditCardTable.ID.g(
                    cursor.getLong(columnIndex))).o(wrapper);
        } else {
            localTransactionRequest.creditCard = null;
        }
        localTransactionRequest.merchantTrns = cursor.L("merchantTrns");
        localTransactionRequest.sourceCode = cursor.L("sourceCode");
        localTransactionRequest.paymentMethodId = cursor.q("paymentMethodId", null);
        localTransactionRequest.amount = cursor.I("amount", null);
        localTransactionRequest.tipAmount = cursor.I("tipAmount", null);
        localTransactionRequest.terminalId = cursor.L("terminalId");
        localTransactionRequest.scaRequestedTransactionId = cursor.L("scaRequestedTransactionId");
        int columnIndex1 = cursor.getColumnIndex("moto");
        // A missing or null moto column still goes through the converter, with null as its input.
        if (columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
            localTransactionRequest.moto = typeConverter.c(cursor.getInt(columnIndex1));
        } else {
            localTransactionRequest.moto = typeConverter.c(null);
        }
        int columnIndex2 = cursor.getColumnIndex("isFinalized");
        // A missing or null isFinalized column reads as false.
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            localTransactionRequest.isFinalized = cursor.K1(columnIndex2);
        } else {
            localTransactionRequest.isFinalized = false;
        }
        localTransactionRequest.posEntryMode = cursor.i("posEntryMode");
        localTransactionRequest.transactionId = cursor.L("transactionId");
        localTransactionRequest.correlationId = cursor.L("correlationId");
        return localTransactionRequest;
    }

    @Override
    public final void E(LocalTransactionRequest tableClass, Number newRowId) {
        // Copies the row id into the object, so a later delete by id hits this row.
        tableClass.id = newRowId.longValue();
    }

    @Override
    public final String A() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh autoincrement id; a
        // nonzero id replaces the row that has that id.
        return "INSERT OR REPLACE INTO `LocalTransactionRequest`(`id`,`orderCode`,`installments`,`creditCard_id`,`merchantTrns`,`sourceCode`,`paymentMethodId`,`amount`,`tipAmount`,`terminalId`,`scaRequestedTransactionId`,`moto`,`isFinalized`,`posEntryMode`,`transactionId`,`correlationId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public LocalTransactionRequestTable(p34 configHolder, k04 holderDatabase) {
        super(holderDatabase);
        // The cast assumes the converter registered for Boolean is an e61.
        typeConverter = (e61) configHolder.g(Boolean.class);
    }

    public static e61 typeConverterOf(LocalTransactionRequestTable table) {
        return table.typeConverter;
    }

    @Override
    public final Class<LocalTransactionRequest> j() {
        return LocalTransactionRequest.class;
    }

    @Override
    public final String c() {
        // Both boolean fields, moto and isFinalized, live in INTEGER columns; creditCard_id is the
        // only foreign key.
        return "CREATE TABLE IF NOT EXISTS `LocalTransactionRequest`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderCode` INTEGER, `installments` INTEGER, `creditCard_id` INTEGER, `merchantTrns` TEXT, `sourceCode` TEXT, `paymentMethodId` INTEGER, `amount` INTEGER, `tipAmount` INTEGER, `terminalId` TEXT, `scaRequestedTransactionId` TEXT, `moto` INTEGER, `isFinalized` INTEGER, `posEntryMode` INTEGER, `transactionId` TEXT, `correlationId` TEXT, FOREIGN KEY(`creditCard_id`) REFERENCES LocalCreditCard (`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)";
    }

    @Override
    public final String w() {
        return "DELETE FROM `LocalTransactionRequest` WHERE `id`=?";
    }
}
