/*
 * Keeps a single lazily created ConfigBase instance. getInstance is synchronized, so concurrent
 * first calls create only one instance. The config passed on later calls is ignored, and the
 * constructor loads the settings at once.
 */
package unnamed;

public final class SharedInstanceHolder extends ConfigBase {

   private static SharedInstanceHolder instance;

   public static synchronized SharedInstanceHolder getInstance(Settings config) {
      if (instance == null) {
         instance = new SharedInstanceHolder(config);
      }
      return instance;
   }

   private SharedInstanceHolder(Settings config) {
      super(config);
      super.load();
   }

   @Override
   public final void load() {
      super.load();
   }
}
