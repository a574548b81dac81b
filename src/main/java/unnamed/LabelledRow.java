/*
 * Plain holder of three public strings: code, label and description.
 */
package unnamed;

public final class LabelledRow
{
    public LabelledRow()
    {
    }

    public String code, label, description;
}
