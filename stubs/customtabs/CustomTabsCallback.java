// Stand-in for the callback binder interface of androidx.browser custom tabs (ICustomTabsCallback).
package customtabs;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
}
