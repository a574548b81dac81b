/*
 * Callback that receives a failure as a throwable plus a message.
 */
package unnamed;

public interface ErrorCallback {
    public void onError(Throwable throwable, String error);
}
