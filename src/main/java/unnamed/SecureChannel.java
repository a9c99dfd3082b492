/*
 * Declares visitor-style callbacks with no implementation here. sendPacket and receivePacket each
 * pair a handler with a byte array. The nested interfaces open further visitors through openServer
 * and openClient, feed them Names, ClassIds, class literals and plain values, and end each one
 * with finish.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface SecureChannel {

    void sendPacket(HandshakeHandler handler, byte[] data);

    void receivePacket(RequestFactory factory, byte[] data);

    KotlinClassHeader getBuilder();

    ClassId getCipherState();

    String getName();

    interface HandshakeHandler {
        ServerCallbacks openServer(ClassId cipherState, SourceElement peerState);

        void finish();
    }

    interface ClientCallbacks {
        void addTarget(ClassId cipherState, Name targetId);

        void finish();

        ServerCallbacks openServer(ClassId cipherState);

        void addData(Object data);

        void addMessage(ClassLiteralValue message);
    }

    interface ServerCallbacks {
        ServerCallbacks openServer(Name senderId, ClassId cipherState);

        ClientCallbacks openClient(Name receiverId);

        void putMessage(Name targetId, ClassLiteralValue message);

        void putTarget(Name receiverId, ClassId ciphertext, Name data);

        void putValue(Name targetId, Object value);

        void finish();
    }

    interface ResponseHandler extends HandshakeHandler {
        /**
         * Works like openServer on HandshakeHandler, with an int request index added.
         */
        ServerCallbacks openServerForRequest(int requestId, ClassId cipherState, SourceElement peerState);
    }

    /**
     * Builds handlers for a sender Name and a message-type string; only the handshake variant also
     * takes an extra data object.
     */
    interface RequestFactory {
        ResponseHandler createResponseHandler(Name senderId, String messageType);

        HandshakeHandler createHandshakeHandler(Name senderId, String messageType, Object data);
    }
}
