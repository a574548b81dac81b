/*
 * The production form's lines table: product, quantity and value at sale price, read-only
 * (the cells of ProductieTableModelAdapter).
 */
package unnamed;

import java.util.Vector;

public final class ProductionLineFactory implements VectorTableSource
{
	private final ProductieTableModelAdapter cells = new ProductieTableModelAdapter();

	@Override
	public Object getValueAt(int row , int column , Vector data)
	{
		return cells.getValueAt(row , column , data);
	}

	@Override
	public boolean isCellEditable(int row , int column)
	{
		return false;
	}

	@Override
	public void setValueAt(Object value , int row , int column , Vector data)
	{
	}
}
