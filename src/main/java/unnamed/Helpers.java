/*
 * The helpers of the order-line notes dialogs: the FARA ("without") choice buttons, a number field
 * kept within its limit, and the choices list tidied when its field loses the focus.
 */
package unnamed;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JButton;

final class Helpers
{
	private Helpers()
	{
	}

	/** A FARA choice button: red while chosen, the default look otherwise. */
	static void access$1500(JButton button, boolean selected)
	{
		button.setSelected(selected);
		button.setBackground(selected ? Color.RED : null);
	}

	/** The number typed into the field, held to the limit: a value over the limit is replaced by it. */
	static void access$2300(double value, Double limit, InputField field)
	{
		if (limit != null && value > limit.doubleValue())
		{
			field.setValue(limit.doubleValue());
		}
	}

	/** The same with the limit first. */
	static void access$2300(Double limit, double value, InputField field)
	{
		access$2300(value, limit, field);
	}

	/** Drops the empty and repeated choices from the list. */
	static void handleFocusLost(Vector selected)
	{
		Vector kept = new Vector();
		for (Object item : selected)
		{
			if (item != null && item.toString().trim().length() > 0 && !kept.contains(item))
			{
				kept.add(item);
			}
		}
		selected.clear();
		selected.addAll(kept);
	}
}
