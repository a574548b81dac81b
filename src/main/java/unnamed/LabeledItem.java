/*
 * Holds code, name and description; toString shows only the description.
 */
package unnamed;

public final class LabeledItem {
    public String code, name, description;
    
    @Override
    public final String toString() {
        return this.description;
    }
}
