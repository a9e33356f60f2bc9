package com.appbrain.core;

import errors.UpdateException;
import events.UpdateRequest;
import app.events.Wrapper;
import net.ServerRequest;
import results.UpdateResult;
import update.UpdateBase;

/**
 * Singleton that fetches and parses updates.
 */
public final class UpdateService extends UpdateBase {
	private static UpdateService instance;
	private final UpdateCallbacks handler;

	UpdateService() {
		super(ServerUrls.apiUrl);
		handler = new UpdateFetcher(this);
	}

	/**
	 * Lazily creates the single instance; synchronized so two first calls cannot both construct
	 * one.
	 */
	public static synchronized UpdateService getInstance() {
		if (instance == null) {
			instance = new UpdateService();
		}
		return instance;
	}

	@Override
	protected final UpdateResult createResult(ServerRequest request,
			String response) {
		return handler.fetch(request, response);
	}

	/**
	 * Fetches with the "up" key; no data gives null rather than an exception, otherwise the bytes
	 * are parsed as a Wrapper.
	 */
	final Wrapper fetchUpdate(UpdateRequest request) throws UpdateException {
		byte[] data = fetchBytes(request, "up");
		if (data == null) {
			return null;
		}
		return Wrapper.parseFrom(data);
	}
}
