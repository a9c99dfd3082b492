package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** Where ProxyService saves receipts (Request.SaveReceipt): one text file a transaction, in the app's files. */
public class ReceiptStore {

    /** Saves the receipt's lines ("name: value") under the transaction's id; returns the file's name. */
    public String save(Context context, String transactionId, Map<String, String> lines) throws IOException {
        File folder = new File(context.getFilesDir(), "receipts");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("No folder for the receipts");
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> line : lines.entrySet()) {
            text.append(line.getKey()).append(": ").append(line.getValue()).append('\n');
        }
        File file = new File(folder, "receipt-" + transactionId.replaceAll("[^A-Za-z0-9-]", "_") + ".txt");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return file.getName();
    }
}
