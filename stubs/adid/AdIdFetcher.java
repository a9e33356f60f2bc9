// Stand-in for the Play services advertising-id client: answers as a device without Play services.
package adid;

import android.content.Context;

import java.io.IOException;

import services.UnavailableException;

public final class AdIdFetcher {
    private AdIdFetcher() {
    }

    public static AdIdResult fetch(Context context) throws IOException, UnavailableException {
        throw new UnavailableException();
    }
}
