/*
 * Singleton client for the API URL that sends protobuf requests under short action strings and
 * parses the replies. Each send method calls the inherited sendRequest with its action and maps a
 * null byte array to null. Otherwise it parses a Wrapper, or an AppResponse for ad requests. Parse
 * failures surface as InvalidProtocolBufferException. completeRequest hands requests to the
 * UpdateFetcher built around this instance.
 */
package com.appbrain.core;

import app.events.AppRequest;
import app.events.AppResponse;
import app.events.Batch;
import app.events.Event;
import app.events.EventPacket;
import app.events.UpdateRequest;
import app.events.Wrapper;
import network.RequestException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import server.ServerClient;

/**
 * Singleton that fetches and parses updates.
 */
public final class UpdateService extends ServerClient {
	private static UpdateService instance;
	private final MessageProcessor handler;

	UpdateService() {
		super(ServerUrls.apiUrl);
		handler = new UpdateFetcher(this);
	}

	/**
	 * Synchronized on the class so concurrent first calls still create only one instance.
	 */
	public static synchronized UpdateService getInstance() {
		if (instance == null) {
			instance = new UpdateService();
		}
		return instance;
	}

	@Override
	protected final GeneratedMessageLite completeRequest(GeneratedMessageLite request,
			String action) {
		return handler.complete(request, action);
	}

	/**
	 * Requests an update under the "up" action.
	 */
	final Wrapper fetchUpdate(UpdateRequest request) throws RequestException, InvalidProtocolBufferException {
		return toWrapper(sendRequest(request, "up"));
	}

	/** Sends one queued app event ("ev"). */
	final Wrapper sendEvent(Event event) throws RequestException, InvalidProtocolBufferException {
		return toWrapper(sendRequest(event, "ev"));
	}

	/** Sends an impression batch ("imp"). */
	final Wrapper send(Batch batch) throws RequestException, InvalidProtocolBufferException {
		return toWrapper(sendRequest(batch, "imp"));
	}

	/** Sends the SDK's diagnostic records ("log"). */
	final Wrapper sendLog(EventPacket packet) throws RequestException, InvalidProtocolBufferException {
		return toWrapper(sendRequest(packet, "log"));
	}

	/** Asks for ad candidates ("ad"). */
	final AppResponse sendRequest(AppRequest request) throws RequestException, InvalidProtocolBufferException {
		byte[] data = sendRequest(request, "ad");
		return data == null ? null : AppResponse.parseFrom(data);
	}

	/**
	 * Null input gives null rather than an attempt to parse.
	 */
	private static Wrapper toWrapper(byte[] data) throws InvalidProtocolBufferException {
		if (data == null) {
			return null;
		}
		return Wrapper.parseFrom(data);
	}
}
