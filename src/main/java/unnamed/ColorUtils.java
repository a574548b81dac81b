/*
 * Shared window state and small look helpers: the main window (under the names the screens use),
 * the login code of the user of this session, a readable text colour for a background, table
 * styling and the test of which components are text entries.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

public final class ColorUtils
{
	public static JFrame mainFrame;
	public static JFrame parentFrame;
	public static JFrame ownerFrame;
	public static Component parentComponent;

	/** The login code of the user who opened this session. */
	public static String sessionKey;

	private ColorUtils()
	{
	}

	/** Black on light backgrounds, white on dark ones (by perceived brightness). */
	public static Color contrastColor(Color background)
	{
		if (background == null)
		{
			return Color.BLACK;
		}
		double brightness = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
		return brightness >= 128 ? Color.BLACK : Color.WHITE;
	}

	public static void styleTable(JTable table , Color color)
	{
		table.setRowHeight(Math.max(table.getRowHeight() , ProfileSettings.getInstance().fontSize + 8));
		if (color != null)
		{
			table.setBackground(color);
			table.setForeground(contrastColor(color));
		}
	}

	public static void setRenderer(JTable table , TableCellRenderer renderer)
	{
		table.setDefaultRenderer(Object.class , renderer);
	}

	public static void applyRenderer(JTable table , TableCellRenderer renderer)
	{
		setRenderer(table , renderer);
	}

	public static void addStatusLabel(JDialog dialog , JLabel label)
	{
		dialog.getContentPane().add(label , BorderLayout.SOUTH);
	}

	/** An editable text field, or the editor of an editable combo. */
	public static boolean isTextInput(Component component)
	{
		if (component instanceof JTextComponent)
		{
			return ((JTextComponent) component).isEditable();
		}
		return component instanceof JComboBox && ((JComboBox) component).isEditable();
	}

	public static boolean isEntryComponent(Component component)
	{
		return isTextInput(component);
	}

	public static boolean isSkipComponent(Component component)
	{
		return !isTextInput(component);
	}
}
