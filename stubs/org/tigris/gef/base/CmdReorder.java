/*
 * Stand-in for Tigris GEF: menu actions that change the drawing order of the current editor's
 * selected figures (one step or all the way, forward or backward).
 */
package org.tigris.gef.base;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

import org.tigris.gef.presentation.Fig;

public class CmdReorder extends AbstractAction
{
	public static final CmdReorder BringForward = new CmdReorder("Bring Forward", 1);
	public static final CmdReorder SendBackward = new CmdReorder("Send Backward", -1);
	public static final CmdReorder BringToFront = new CmdReorder("Bring To Front", Integer.MAX_VALUE);
	public static final CmdReorder SendToBack = new CmdReorder("Send To Back", Integer.MIN_VALUE);

	private final int step;

	private CmdReorder(String name, int step)
	{
		super(name);
		this.step = step;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Editor editor = Globals.curEditor();
		if (editor == null)
		{
			return;
		}
		List figs = editor.getLayerManager().getContents();
		for (Object o : editor.getSelectionManager().getSelectedFigs())
		{
			Fig fig = (Fig) o;
			int index = figs.indexOf(fig);
			if (index < 0)
			{
				continue;
			}
			long target = (long) index + step;
			int to = (int) Math.max(0, Math.min(figs.size() - 1, target));
			figs.remove(index);
			figs.add(to, fig);
		}
		editor.damageAll();
	}
}
