// Stand-in for the Install Referrer client library: answers as a device without the Play Store.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {
  public static final class InstallReferrerResponse {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;

    private InstallReferrerResponse() {
    }
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  public abstract void startConnection(InstallReferrerStateListener listener);

  public abstract void endConnection();

  public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

  public static final class Builder {
    private final Context context;

    Builder(Context context) {
      this.context = context;
    }

    public InstallReferrerClient build() {
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      return new NoStoreClient();
    }
  }

  /** No store service to bind to: setup reports the service unavailable. */
  private static final class NoStoreClient extends InstallReferrerClient {
    /**
     * Unlike the library, which binds to the Play Store's referrer service and reports OK once
     * connected, this stub always reports SERVICE_UNAVAILABLE at once, inside the call.
     */
    @Override
    public void startConnection(InstallReferrerStateListener listener) {
      listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    @Override
    public void endConnection() {
    }

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
      throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }
  }
}
