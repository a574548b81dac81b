/*
 * Sets the fonts of the program's message dialogs to the touch-screen size of the settings
 * (fontSize).
 */
package unnamed;

import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public final class DialogResources
{
	private DialogResources()
	{
	}

	public static void init(Settings settings)
	{
		FontUIResource font = new FontUIResource(Font.SANS_SERIF , Font.PLAIN , settings.getInt("fontSize" , 16));
		UIManager.put("OptionPane.messageFont" , font);
		UIManager.put("OptionPane.buttonFont" , font);
	}
}
