package start;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The cash register on the network (an outside party): it posts its payment requests as plain HTTP
 * to the terminal's local API on this machine, at the P2P port the terminal's settings keep, and
 * keeps the answers; a request it drops closes its connection before the answer.
 */
public final class EcrHttpClient {
    private final int port;
    private final List<String> answers = new ArrayList<>();
    private int next = 1;
    private String lastTransactionId = "";

    public EcrHttpClient(int port) {
        this.port = port;
    }

    /**
     * Sends "sale AMOUNT", "refund AMOUNT", "cancel [TRANSACTION_ID]" (else the last answered), "fimControl check|reset", "abort", "drop-during-sale AMOUNT" or another type: the
     * answer comes on its own thread (a sale ends with its card); a dropped sale closes after a moment.
     */
    public void send(String command) {
        String[] words = command.trim().split(" ");
        String type = words[0].equals("drop-during-sale") ? "sale" : words[0];
        StringBuilder body = new StringBuilder("{\"type\":\"").append(type).append("\",\"id\":\"ecr-").append(next++).append('"');
        if (type.equals("cancel")) {
            // The sale to void: the one named, else the last one an answer gave.
            body.append(",\"transactionId\":\"").append(words.length > 1 ? words[1] : lastTransactionId).append('"');
        } else if (type.equals("fimControl") && words.length > 1) {
            body.append(",\"command\":\"").append(words[1]).append('"');
        } else if (words.length > 1) {
            body.append(",\"amount\":").append(words[1]);
        }
        body.append('}');
        boolean drop = words[0].equals("drop-during-sale");
        Thread thread = new Thread(() -> post(body.toString(), drop), "ecr-http");
        thread.setDaemon(true);
        thread.start();
        try {
            // The request reaches the terminal before the next command.
            Thread.sleep(drop ? 2_000 : 300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void post(String body, boolean drop) {
        byte[] content = body.getBytes(StandardCharsets.UTF_8);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            OutputStream out = socket.getOutputStream();
            out.write(("POST /requests HTTP/1.1\r\nHost: localhost:" + port + "\r\nContent-Type: application/json\r\nContent-Length: "
                + content.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(content);
            out.flush();
            keep("sent " + body);
            if (drop) {
                Thread.sleep(1_000);
                keep("dropped the connection");
                return;
            }
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            in.transferTo(read);
            String text = read.toString(StandardCharsets.UTF_8);
            String status = text.isEmpty() ? "(no answer)" : text.substring(0, text.indexOf("\r\n"));
            int start = text.indexOf("\r\n\r\n");
            keep(status + " " + (start < 0 ? "" : text.substring(start + 4)));
        } catch (IOException | InterruptedException e) {
            keep("failed: " + e);
        }
    }

    private synchronized void keep(String answer) {
        answers.add(answer);
        Matcher transaction = Pattern.compile("\"transactionId\":\"([^\"]+)\"").matcher(answer);
        if (transaction.find()) {
            lastTransactionId = transaction.group(1);
        }
    }

    /** The answers since the last call. */
    public synchronized List<String> takeAnswers() {
        List<String> taken = new ArrayList<>(answers);
        answers.clear();
        return taken;
    }
}
