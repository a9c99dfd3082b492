package start;

import android.content.Context;
import android.content.Intent;

import com.daltatec.spoc.payapp.proxy.ProxyService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;

import unnamed.Message;
import unnamed.ProxyRepository;
import unnamed.Request;
import unnamed.Response;

/**
 * Stand-in for another app on the terminal (a cash register app): it binds ProxyService as such an
 * app would (here the system's part, creating the service and binding it, is Robolectric's), sends
 * its requests and keeps the replies that come back.
 */
public final class ProxyClient implements ProxyRepository.Listener {
    private final ProxyService service;
    private final List<Response> replies = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    /** The transaction the newest reply that named one gave (as the cash register keeps its sales' ids). */
    private volatile String lastTransactionId;
    private final Map<String, String> transactions = new java.util.concurrent.ConcurrentHashMap<>();

    private ProxyClient(ProxyService service) {
        this.service = service;
        service.getProxyRepository().addListener(this);
    }

    /** Binds the service: created, then bound, its binder handing the service. */
    public static ProxyClient bind(Context context) {
        Intent intent = new Intent(context, ProxyService.class);
        ProxyService created = Robolectric.buildService(ProxyService.class, intent).create().get();
        ProxyService.LocalBinder binder = (ProxyService.LocalBinder) created.onBind(intent);
        return new ProxyClient(binder.getProxyService());
    }

    /**
     * Builds the request of the command's words (sale AMOUNT, details, abort, brightness LEVEL, check,
     * cancel [ID], completion AMOUNT [ID], preloaded-sale AMOUNT, preloaded-capture AMOUNT [ID], unreferenced-cancel AMOUNT, transactions, refundable [ID],
     * readcard, token, resend, savereceipt, online, awake SECONDS, fim check|reset, none); an ID that is one of this app's request ids (ecr-3) names the transaction its reply gave,
     * and without one a request names the transaction of the newest reply that gave one.
     */
    public Request request(String command) {
        String[] words = command.trim().split(" +");
        String id = "ecr-" + nextId++;
        return switch (words[0]) {
            case "sale" -> new Request.Sale(id, Long.parseLong(words[1]));
            case "cancel" -> new Request.Cancel(id, transactionOf(words.length > 1 ? words[1] : null));
            case "completion" -> new Request.Completion(id, transactionOf(words.length > 2 ? words[2] : null), Long.parseLong(words[1]));
            case "preloaded-sale" -> new Request.PreloadedSale(id, Long.parseLong(words[1]));
            case "preloaded-capture" -> new Request.PreloadedCapturePreauth(id, transactionOf(words.length > 2 ? words[2] : null), Long.parseLong(words[1]));
            case "unreferenced-cancel" -> new Request.UnreferencedCancel(id, Long.parseLong(words[1]));
            case "transactions" -> new Request.Transactions(id);
            case "refundable" -> new Request.RefundableAmounts(id, transactionOf(words.length > 1 ? words[1] : null));
            case "details" -> new Request.Details(id);
            case "abort" -> new Request.Abort(id);
            case "brightness" -> new Request.BrightnessControl(id, Float.parseFloat(words[1]));
            case "check" -> new Request.ConnectionCheck(id);
            case "readcard" -> new Request.ReadCard(id);
            case "token" -> new Request.GetToken(id);
            case "resend" -> new Request.ResendAll(id);
            case "savereceipt" -> new Request.SaveReceipt(id);
            case "online" -> new Request.OnlineCheck(id);
            case "awake" -> new Request.AwakeLock(id, Long.parseLong(words[1]));
            case "fim" -> new Request.AadeFimControl(id, words.length > 1 ? words[1] : "");
            // A request whose action the app did not name.
            default -> new Request(id);
        };
    }

    /** The transaction the word names: the one the reply to that request gave, else the word itself. */
    private String transactionOf(String word) {
        return word == null ? lastTransactionId : transactions.getOrDefault(word, word);
    }

    public boolean send(Request request) {
        return service.getProxyRepository().send(request);
    }

    @Override
    public void onMessage(Message message) {
        if (message.response != null) {
            replies.add(message.response);
            if (message.response.details.containsKey("transactionId")) {
                lastTransactionId = message.response.details.get("transactionId");
                transactions.put(message.response.request.id, lastTransactionId);
            }
        }
    }

    /** The replies come so far, taken. */
    public List<Response> takeReplies() {
        List<Response> taken = List.copyOf(replies);
        replies.removeAll(taken);
        return taken;
    }

    /** A reply as the app's answer reads: the request, its status and message, the details. */
    public static String format(Response response) {
        Map<String, String> map = new LinkedHashMap<>();
        ProxyService.putRequestDetails(response.request, map);
        ProxyService.putRequestParams(response.request, map);
        ProxyService.putResponseParams(response, map);
        ProxyService.putResponseDetails(response, map);
        return map.toString();
    }
}
