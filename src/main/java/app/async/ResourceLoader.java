/*
 * Coalesces requests by URL. The first caller for a URL creates its callback list and starts a
 * FetchTask. Later callers only join the list until that task delivers the result and clears the
 * entry.
 */
package app.async;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceLoader {
  public final void load(String url, ResultCallback loader) {
      boolean contains = false;

      synchronized (this.callbacks) {
         List pending = (List)this.callbacks.get(url);
         if(pending != null) {
            contains = true;
            pending.add(loader);
         } else {
            ArrayList newList = new ArrayList();
            newList.add(loader);
            this.callbacks.put(url, newList);
         }

         if(!contains) {
            FetchTask fetchTask = new FetchTask(this, url);
            fetchTask.execute(new Void[]{null});
         }
      }

      return;
   }

   final Map callbacks = new HashMap();
}
