/*
 * Pairs a code with a label; toString gives only the label.
 */
package unnamed;

public final class LabeledOption {
    public int code;
    public String label;

    @Override
    public final String toString() {
        return this.label;
    }
}
