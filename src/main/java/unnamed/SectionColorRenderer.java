/*
 * Colors every cell of a row by the level of its SectionRow in the model: green, white, yellow or
 * red for four SectionLevel values, and white otherwise.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class
SectionColorRenderer extends DefaultTableCellRenderer  {

	private ObjectTableModel model;
	
	public 
	SectionColorRenderer(final ObjectTableModel model) {
		this.model = model;
	}

	@Override
	public final Component getTableCellRendererComponent
	(JTable table, Object value, boolean selected, boolean focused, 
			int row, int column) {
		// The super call sets the text and default colors first; the background set below
		// overrides its background.
		super.getTableCellRendererComponent(table, value, selected, focused, row, column);

		
		// The row index is used directly against model.data, and every element must be a
		// SectionRow.
		Object item = model.data.elementAt(row);
		
		Color background = Color.WHITE;
		
		int level = ((SectionRow)item).level;
		
		// The checks run in order with no else, so if two SectionLevel constants shared a level,
		// the last match would win.
		if (level == SectionLevel.ALL_GATA.level) {
			background = Color.GREEN;
		}
		if (level == SectionLevel.ALL_PROCESSING.level) {
			background = Color.WHITE;
		}
		if (level == SectionLevel.PRODUSE_NEINCEPUTE.level) {
			background = Color.YELLOW;
		}
		if (level == SectionLevel.PRODUSE_NEVAZUTE.level) {
			background = Color.RED;
		}

		this.setBackground(background);
		// Returns this renderer itself, as DefaultTableCellRenderer does.
		return this;
	}
}
