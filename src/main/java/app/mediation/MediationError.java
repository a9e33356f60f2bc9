package app.mediation;

import app.proto.mediation.EventResult;

/**
 * Mediation failure reasons, each paired with the EventResult it is reported as.
 */
public enum MediationError {
    ADAPTER_NOT_FOUND(EventResult.ADAPTER_NOT_FOUND),
    NO_FILL(EventResult.NO_FILL),
    ERROR(EventResult.ERROR),
    TIMEOUT(EventResult.TIMEOUT);

    private final EventResult adapterError;

    MediationError(EventResult errorCode) {
        this.adapterError = errorCode;
    }

    final EventResult getAdapterError() {
        return this.adapterError;
    }
}
