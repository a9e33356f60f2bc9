package app.mediation;

import app.proto.MediationErrorCode;

/**
 * Mediation failure reasons, each paired with the MediationErrorCode it is reported as.
 */
public enum MediationError {
    ADAPTER_NOT_FOUND(MediationErrorCode.ADAPTER_NOT_FOUND),
    NO_FILL(MediationErrorCode.NO_FILL),
    ERROR(MediationErrorCode.ERROR),
    TIMEOUT(MediationErrorCode.TIMEOUT);

    private final MediationErrorCode adapterError;

    MediationError(MediationErrorCode errorCode) {
        this.adapterError = errorCode;
    }

    final MediationErrorCode getAdapterError() {
        return this.adapterError;
    }
}
