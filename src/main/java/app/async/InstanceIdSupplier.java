package app.async;

import android.util.Base64;

import java.security.SecureRandom;

final class InstanceIdSupplier implements ValueSupplier {
  @Override
  public final Object get() {
    FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
    String instanceId = prefs.getString("prefixed_instance_id_key", null);
    if (instanceId == null) {
      // Nine random bytes encode to exactly 12 Base64 characters, so no padding is needed.
      byte[] randomBytes = new byte[9];
      new SecureRandom().nextBytes(randomBytes);
      instanceId = "2:" + Base64.encodeToString(randomBytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
      // Store the new id in the background.
      BackgroundTask.runOnPool(new RunnableTask(instanceId));
    }
    return instanceId;
  }
}
