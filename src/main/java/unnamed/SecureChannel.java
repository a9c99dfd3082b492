package unnamed;

/**
 * Every callback interface below ends its scope with finish().
 */
public interface SecureChannel {

    void sendPacket(HandshakeHandler handler, byte[] data);

    void receivePacket(RequestFactory factory, byte[] data);

    ChannelBuilder getBuilder();

    CipherState getCipherState();

    String getName();

    interface HandshakeHandler {
        ServerCallbacks openServer(CipherState cipherState, PeerState peerState);

        void finish();
    }

    interface ClientCallbacks {
        void addTarget(CipherState cipherState, Identifier targetId);

        void finish();

        ServerCallbacks openServer(CipherState cipherState);

        void addData(Object data);

        void addMessage(ChannelMessage message);
    }

    /**
     * openServer returns another ServerCallbacks, so server scopes nest. openClient yields a
     * ClientCallbacks for one receiver.
     */
    interface ServerCallbacks {
        ServerCallbacks openServer(Identifier senderId, CipherState cipherState);

        ClientCallbacks openClient(Identifier receiverId);

        void putMessage(Identifier targetId, ChannelMessage message);

        void putTarget(Identifier receiverId, CipherState ciphertext, Identifier data);

        void putValue(Identifier targetId, Object value);

        void finish();
    }

    /**
     * Adds a request id to openServer; the other methods come from HandshakeHandler.
     */
    interface ResponseHandler extends HandshakeHandler {
        ServerCallbacks openServerForRequest(int requestId, CipherState cipherState, PeerState peerState);
    }

    /**
     * Picks handlers by sender and message type; the handshake variant also receives data.
     */
    interface RequestFactory {
        ResponseHandler createResponseHandler(Identifier senderId, String messageType);

        HandshakeHandler createHandshakeHandler(Identifier senderId, String messageType, Object data);
    }
}
