/*
 * Brings a screen's tab to the front (for example the list tab after a document was saved).
 */
package unnamed;

public interface TabSelector
{
    void showTab();
}
