package com.daltatec.spoc.payapp.p2p.server;

import com.daltatec.spoc.payapp.proxy.AadeFimControlContinuation;
import com.daltatec.spoc.payapp.proxy.ProxyService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.MultiThreadIoEventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioIoHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.ktor.server.plugins.BadRequestException;
import unnamed.AbortOnDisconnectHandler;
import unnamed.BrokerPaymentRequest;
import unnamed.ConfigUtils;
import unnamed.Logger2;
import unnamed.Request;
import unnamed.PaymentApiClient;
import unnamed.Response;
import unnamed.TransactionBrokerImpl;

/**
 * The terminal's local API: an HTTP server (netty) on this machine's P2P port, where a cash register
 * on the network posts its payment requests as JSON ({"type": "sale" | "refund" | "cancel" | "abort" |
 * "fimControl", "id", "amount", "transactionId", "command"}) to /requests; PaymentRequestMapper maps
 * them (LocalApiRequests), the transaction broker runs them and the transaction's end is the answer.
 */
public class LocalApiServer {
    private final TransactionBrokerImpl broker;
    private EventLoopGroup group;
    private Channel channel;

    public LocalApiServer(TransactionBrokerImpl broker) {
        this.broker = broker;
    }

    /** Listens on the port (0: one the system picks) of every address of this machine. */
    public void start(int port) throws InterruptedException {
        group = new MultiThreadIoEventLoopGroup(2, new DefaultThreadFactory("local-api", true), NioIoHandler.newFactory());
        channel = new ServerBootstrap()
            .group(group)
            .channel(NioServerSocketChannel.class)
            .childHandler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel ch) {
                    ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(64 * 1024), new RequestHandler());
                }
            })
            .bind(new InetSocketAddress(port)).sync().channel();
        Logger2.d("The local API listens on port " + getPort());
    }

    public int getPort() {
        return ((InetSocketAddress) channel.localAddress()).getPort();
    }

    public void stop() {
        channel.close();
        group.shutdownGracefully();
    }

    /** A request refused before it runs: the HTTP status and the reason. */
    static final class Refused extends Exception {
        final HttpResponseStatus status;

        Refused(HttpResponseStatus status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The transaction's end as JSON: the request, its status and message, the transaction's details. */
    static JSONObject toJson(Response response) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", response.request.id);
        json.put("type", response.request.getAction());
        json.put("status", response.status);
        json.put("message", response.message);
        for (Map.Entry<String, String> detail : response.details.entrySet()) {
            json.put(detail.getKey(), detail.getValue());
        }
        return json;
    }

    private final class RequestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest http) {
            try {
                if (!http.method().equals(HttpMethod.POST) || !http.uri().equals("/requests")) {
                    throw new Refused(HttpResponseStatus.NOT_FOUND, "No such endpoint: " + http.method() + " " + http.uri());
                }
                JSONObject json;
                try {
                    json = new JSONObject(http.content().toString(StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    throw new Refused(HttpResponseStatus.BAD_REQUEST, "Malformed request: " + e.getMessage());
                }
                // The request as PaymentRequestMapper maps it, and as the broker runs it.
                BrokerPaymentRequest mapped = LocalApiRequests.parse(json, response -> answerResponse(ctx, response));
                Request request = LocalApiRequests.toRequest(json.optString("id", ""), mapped);
                if (request instanceof Request.UnreferencedRefund && !ConfigUtils.isFeatureFlagEnabled()) {
                    // As at the checkout, a refund runs only where the terminal's parameters allow the refund flow.
                    throw new Refused(HttpResponseStatus.FORBIDDEN, "REFUND_NOT_ALLOWED: The terminal's parameters do not allow refunds");
                }
                if (request instanceof Request.Cancel cancel) {
                    // The sale is looked up at the back end off the event loop, then voided.
                    new Thread(() -> cancel(ctx, cancel, mapped), "local-api-cancel").start();
                } else if (request instanceof Request.AadeFimControl control) {
                    new Thread(() -> fimControl(ctx, control, mapped), "local-api-fim").start();
                } else if (!(request instanceof Request.Abort)) {
                    run(ctx, request, mapped);
                } else {
                    if (!broker.isRunning()) {
                        throw new Refused(HttpResponseStatus.NOT_FOUND, "NOT_FOUND: No transaction is running to abort");
                    }
                    broker.abort(request.id);
                    LocalApiRequests.respond(mapped, new Response(request, "success", "Transaction successful"));
                }
            } catch (Refused refused) {
                answer(ctx, refused.status, error(refused.getMessage()));
            } catch (BadRequestException refused) {
                answer(ctx, HttpResponseStatus.BAD_REQUEST, error(refused.getMessage()));
            }
        }

        /** The transaction's end, as the answer to the cash register. */
        private void answerResponse(ChannelHandlerContext ctx, Response response) {
            try {
                answer(ctx, HttpResponseStatus.OK, toJson(response));
            } catch (JSONException e) {
                answer(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR, error(e.getMessage()));
            }
        }

        /** Has the fiscal device check its connection or reset its keys, as the proxy service's request does. */
        private void fimControl(ChannelHandlerContext ctx, Request.AadeFimControl control, BrokerPaymentRequest mapped) {
            try {
                Response response = new Response(control, "success", "Transaction successful");
                response.details.put("connected", String.valueOf(AadeFimControlContinuation.control(control)));
                LocalApiRequests.respond(mapped, response);
            } catch (ProxyService.RequestRefused refused) {
                answer(ctx, HttpResponseStatus.BAD_REQUEST, error(refused.getMessage()));
            } catch (Exception e) {
                answer(ctx, HttpResponseStatus.BAD_GATEWAY, error("CONNECTION_ERROR: " + e.getMessage()));
            }
        }

        /** Voids the sale the back end keeps under the request's transaction id; one it does not know is refused. */
        private void cancel(ChannelHandlerContext ctx, Request.Cancel cancel, BrokerPaymentRequest mapped) {
            try {
                cancel.transaction = new PaymentApiClient().fetchTransaction(cancel.transactionId);
            } catch (IOException e) {
                answer(ctx, HttpResponseStatus.BAD_GATEWAY, error("CONNECTION_ERROR: " + e.getMessage()));
                return;
            }
            if (cancel.transaction == null) {
                answer(ctx, HttpResponseStatus.NOT_FOUND, error("NOT_FOUND: Transaction not found: " + cancel.transactionId));
                return;
            }
            run(ctx, cancel, mapped);
        }

        /** Runs the sale (or the void, the refund) through the broker; a client gone before its end aborts it. */
        private void run(ChannelHandlerContext ctx, Request sale, BrokerPaymentRequest mapped) {
            AtomicBoolean answered = new AtomicBoolean();
            AbortOnDisconnectHandler onClosed = new AbortOnDisconnectHandler(broker, broker);
            boolean taken = broker.submit(sale, response -> {
                answered.set(true);
                LocalApiRequests.respond(mapped, response);
            });
            if (!taken) {
                answer(ctx, HttpResponseStatus.CONFLICT, error("BUSY: Another transaction is in progress"));
                return;
            }
            ctx.channel().closeFuture().addListener(future -> {
                if (!answered.get()) {
                    onClosed.invoke();
                }
            });
        }

        private JSONObject error(String message) {
            JSONObject json = new JSONObject();
            try {
                json.put("status", "error");
                json.put("error", message);
            } catch (JSONException ignored) {
                // Only a null key or a non-finite number fails.
            }
            return json;
        }

        private void answer(ChannelHandlerContext ctx, HttpResponseStatus status, JSONObject json) {
            if (!ctx.channel().isActive()) {
                return;
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json");
            response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }
}
