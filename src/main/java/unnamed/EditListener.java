/*
 * Listener of a list screen: onSelect receives the chosen row object, onAfterEdit a row object,
 * a value and an index after a change made in the list.
 */
package unnamed;

public interface EditListener
{
    void onSelect(Object row);

    void onAfterEdit(Object row, Object value, int index);
}
