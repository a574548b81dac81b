/*
 * The production loaded into the production form for editing (the form's setToEdit takes it; null
 * empties the form).
 */
package unnamed;

public final class ProductieEntry extends ProductionRecord
{
}
