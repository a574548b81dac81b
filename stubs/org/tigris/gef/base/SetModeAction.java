/*
 * Stand-in for Tigris GEF: a toolbar action that puts the current editor in a new mode of the
 * given class (made with its no-argument constructor). The argument name and value are kept with
 * the action; the modes here take none.
 */
package org.tigris.gef.base;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class SetModeAction extends AbstractAction
{
	private final Class modeClass;

	public SetModeAction(Class modeClass, String arg, Object value, String name, ImageIcon icon)
	{
		super(name, icon);
		this.modeClass = modeClass;
		putValue(SHORT_DESCRIPTION, name);
		putValue(arg, value);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Editor editor = Globals.curEditor();
		if (editor == null)
		{
			return;
		}
		try
		{
			editor.mode((EditorMode) modeClass.getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException ex)
		{
			throw new IllegalStateException("mode " + modeClass.getName(), ex);
		}
	}
}
