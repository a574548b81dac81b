/*
 * Callback run when the data behind a screen has changed (registered with the logic classes'
 * addListener), so the screen reloads what it shows.
 */
package unnamed;

public interface Refreshable
{
    void refresh();
}
