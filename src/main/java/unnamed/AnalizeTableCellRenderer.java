/*
 * Renders each cell of the analize table from the AnalizeRecord held at that row of the shared
 * ObjectTableModel. Every cell gets an HTML tooltip built from the record's details, and its
 * colours depend on the column: column 0 marks selected rows, column 2 marks rows still waiting
 * for a result, and column 3 marks entered values outside the reference range. All branches set
 * both colours explicitly, so the background set by the default renderer is always replaced.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.prinezo.utils.noarch.Validators;

/**
* Table cell renderer for the analize list
*/
public final class AnalizeTableCellRenderer extends DefaultTableCellRenderer
{
	private ObjectTableModel model;

	public AnalizeTableCellRenderer (ObjectTableModel model)
	{
		this.model = model;
	}

	@Override
	public final Component getTableCellRendererComponent (JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
		String refMin = null;
		String refMax = null;
		double min = 0;
		double max = 0;
		double val = 0;
		// The record is read straight from the model's data vector at the row index Swing passes
		// in; a non-AnalizeRecord element there throws ClassCastException.
		AnalizeRecord r = (AnalizeRecord) model.data.elementAt (row);
		String search = "<br><li>";

		StringBuffer tooltip = new StringBuffer ();

		// Each optional detail is added only when Validators.correctString accepts it, and each
		// entry is prefixed with "<br><li>" so it starts a new line.
		if (Validators.correctString (r.patient))
		{
			tooltip.append (search);
			tooltip.append ("Pacient: " + r.patient);
		}

		if (Validators.correctString (refMin))
		{
			tooltip.append (search);
			tooltip.append ("Companie: " + refMin);
		}

		if (Validators.correctString (r.analysis))
		{
			tooltip.append (search);
			tooltip.append ("Analiza: " + r.analysis);
		}

		if (Validators.correctString (refMax))
		{
			tooltip.append (search);
			tooltip.append ("Status: " + refMax);
		}

		// External and category are always appended; external shows as DA or NU.
		tooltip.append (search);
		tooltip.append ("Externa: " + (r.external ? "DA" : "NU"));

		tooltip.append (search);
		tooltip.append ("Categorie: " + r.category);

		if (Validators.correctString (refMax))
		{
			tooltip.append (search);
			tooltip.append ("Casa Sanatate: " + refMax);
		}

		if (Validators.correctString (refMax))
		{
			tooltip.append (search);
			tooltip.append ("Cod bare: " + refMax);
		}

		if (Validators.correctString (r.getDate()))
		{
			tooltip.append (search);
			tooltip.append ("Data: " + r.getDate());
		}
		// Wrapping the text in html tags makes Swing render the tooltip as HTML, so the line-break
		// markers take effect.
		refMax = "<html> Detalii:" + tooltip.toString() + "</html>";

		setToolTipText (refMax);

		switch (column) // Validare coloana
		{
		case 0: // Coloana active  
			{
				// Selected rows show yellow so the checked set stays visible.
				if (!r.selected)
				{
					setBackground (Color.WHITE);
					setForeground (Color.BLACK);
				} else
				{
					setBackground (Color.YELLOW);
					setForeground (Color.BLACK);
				}
				break;
			}
		case 2:
			{
				// Cyan marks a result that has not been entered yet.
				if (!r.resultEntered)
				{
					setBackground (Color.CYAN);
					setForeground (Color.BLACK);
				} else
				{
					setBackground (Color.WHITE);
					setForeground (Color.BLACK);
				}
				break;
			}
		case 3:
			{
				// Valoare minima de referinta
				min = r.minValue;
				// Valoare maxima de referinta
				max = r.maxValue;
				// Valoarea analizei
				val = r.value;

				// The range check runs only once a result exists, and both bounds are inclusive:
				// with min 3.5 and max 5.0, a value of 5.0 stays white while 6.2 turns yellow.
				if (r.resultEntered)
				{
					if (val > max || val < min)
					{
						setBackground (Color.YELLOW);
						setForeground (Color.BLACK);
					} else
					{
						setBackground (Color.WHITE);
						setForeground (Color.BLACK);
					}
				} else
				{
					setBackground (Color.WHITE);
					setForeground (Color.BLACK);
				}

				break;
			}
		default:
			{
				setBackground (Color.WHITE);
				setForeground (Color.BLACK);
			}
		}
		return this;
	}
}
