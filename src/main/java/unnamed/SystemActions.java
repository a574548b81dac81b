/*
 * Declares an integrity check and a test of whether a function is enabled by name.
 */
package unnamed;

public interface SystemActions {
  public abstract boolean checkIntegrity();
  public abstract boolean isEnabled(String function);
}
