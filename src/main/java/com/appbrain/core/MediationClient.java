/*
 * A singleton ServerClient for the mediation URL. completeRequest, overridden from ServerClient,
 * passes each request through a MessageHandler built with this client. getConfig and getStats post
 * to "conf" and "stat" and parse both replies as MediationConfig.
 */
package com.appbrain.core;

import app.proto.mediation.ConfigRequest;
import app.proto.mediation.EventBatch;
import app.proto.mediation.MediationConfig;
import network.RequestException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import server.ServerClient;

/**
 * Single client for the mediation server; MessageHandler completes its requests.
 */
public final class MediationClient extends ServerClient {
    private static MediationClient instance;
    /**
     * The handler is created per instance, and since only one instance exists, one handler serves
     * every request.
     */
    private final MessageProcessor handler = new MessageHandler(this);

    private MediationClient() {
        super(ServerUrls.mediationUrl);
    }

    /**
     * Lazily creates the one instance under the class lock.
     */
    public static synchronized MediationClient getInstance() {
        MediationClient client;
        // Both the method and this block lock the class, so the null check and the creation happen
        // once even with concurrent callers.
        synchronized (MediationClient.class) {
            if (instance == null) {
                instance = new MediationClient();
            }
            client = instance;
        }
        return client;
    }

    @Override
    protected final GeneratedMessageLite completeRequest(GeneratedMessageLite request, String action) {
        return handler.complete(request, action);
    }

    /**
     * Posts to the "conf" endpoint. Returns null when no bytes come back, otherwise the parsed
     * response; RequestException propagates.
     */
    public final MediationConfig getConfig(ConfigRequest request) throws RequestException, InvalidProtocolBufferException {
        // Malformed reply bytes throw InvalidProtocolBufferException to the caller instead of
        // returning null.
        byte[] response = sendRequest(request, "conf");
        if (response == null) {
            return null;
        }
        return MediationConfig.parseFrom(response);
    }

    /**
     * Same as getConfig but for the "stat" endpoint.
     */
    public final MediationConfig getStats(EventBatch request) throws RequestException, InvalidProtocolBufferException {
        // The stat reply is parsed with the same MediationConfig type as the conf reply.
        byte[] response = sendRequest(request, "stat");
        if (response == null) {
            return null;
        }
        return MediationConfig.parseFrom(response);
    }
}
