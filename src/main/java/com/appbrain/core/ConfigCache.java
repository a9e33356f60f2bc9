package com.appbrain.core;

import messages.ConfigRequest;
import messages.ServerResponse;
import messages.StatsRequest;
import network.RequestException;
import response.ParsedResponse;
import server.ServerClient;
import wire.MessageData;

/**
 * Single client for the mediation server; responses are parsed by MessageHandler.
 */
public final class ConfigCache extends ServerClient {
    private static ConfigCache instance;
    private final MessageProcessor handler = new MessageHandler(this);

    private ConfigCache() {
        super(ServerUrls.mediationUrl);
    }

    /**
     * Lazily creates the one instance under the class lock.
     */
    public static synchronized ConfigCache getInstance() {
        ConfigCache cache;
        synchronized (ConfigCache.class) {
            if (instance == null) {
                instance = new ConfigCache();
            }
            cache = instance;
        }
        return cache;
    }

    @Override
    protected final ParsedResponse parseResponse(MessageData response, String pkg) {
        return handler.parse(response, pkg);
    }

    /**
     * Posts to the "conf" endpoint. Returns null when no bytes come back, otherwise the parsed
     * response; RequestException propagates.
     */
    public final ServerResponse getConfig(ConfigRequest request) throws RequestException {
        byte[] response = sendRequest(request, "conf");
        if (response == null) {
            return null;
        }
        return ServerResponse.parseFrom(response);
    }

    /**
     * Same as getConfig but for the "stat" endpoint.
     */
    public final ServerResponse getStats(StatsRequest request) throws RequestException {
        byte[] response = sendRequest(request, "stat");
        if (response == null) {
            return null;
        }
        return ServerResponse.parseFrom(response);
    }
}
