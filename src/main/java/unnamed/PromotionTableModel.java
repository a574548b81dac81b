/*
 * Read-only table source that shows Promotion rows in four columns: name, type label, validity
 * period and active flag. Edits are discarded and no cell is editable.
 */
package unnamed;

import java.util.Vector;

/** ItemTableModel pentru promotii */
public final class PromotionTableModel implements VectorTableSource
{

	@Override
	public void setValueAt(Object source , int rowIndex , int columnIndex , Vector items)
	{
	}

	@Override
	public boolean isCellEditable(int rowIndex , int columnIndex)
	{
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex , int columnIndex , Vector items)
	{
		Promotion item = (Promotion) items.elementAt(rowIndex);
		if (item == null)
		{
			return null;
		}
		
		switch (columnIndex)
		{
			case 0:
				return item.getName();
			case 1:
			{
				// Type codes 1 to 4 map to their labels; any other code shows otherType.
				switch(item.type)
				{
					case 1:
						return PromotionTypeLabels.articleType;
					case 2:
						return PromotionTypeLabels.groupType;
					case 3:
						return PromotionTypeLabels.globalType;
					case 4:
						return PromotionTypeLabels.ledgerType;
					default:
						return PromotionTypeLabels.otherType;
				}
			}
			case 2:
			{
				ValidityPeriod period = item.period;
				// Rendered as "start - end (name)"; the promotion's period must be non-null.
				return period.formatStart() + " - " + period.formatEnd() + " (" + period.name + ")";
			}
			case 3:
				// Shows true for promotions not marked deleted.
				return new Boolean(!item.deleted);
		}

		// Columns outside 0 to 3 yield null.
		return null;
	}
	
}
