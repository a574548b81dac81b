/*
 * Stand-in for Tigris GEF: the drawing of a JGraph. It keeps the figures (LayerManager) and the
 * selection, paints the grid, the figures and the selection frames on its component, and passes
 * the component's mouse and key events to the current mode (select, align or create) and, when
 * the mode leaves them, to the figure under the mouse that listens for mouse events.
 */
package org.tigris.gef.base;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.tigris.gef.presentation.Fig;

public class Editor
{
	static final int GRID = 16;

	private final JComponent component;
	private final LayerManager layerManager = new LayerManager();
	private final SelectionManager selectionManager = new SelectionManager(this);
	private boolean elementsSelectable = true;
	private boolean gridHidden;
	private EditorMode mode;

	public Editor(JComponent component)
	{
		this.component = component;
		mode(new ModeSelect());
		Globals.curEditor(this);
		MouseAdapter mouse = new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent me)
			{
				Globals.curEditor(Editor.this);
				component.requestFocusInWindow();
				mode.mousePressed(me);
				dispatch(me);
			}

			@Override
			public void mouseDragged(MouseEvent me)
			{
				mode.mouseDragged(me);
			}

			@Override
			public void mouseReleased(MouseEvent me)
			{
				mode.mouseReleased(me);
				dispatch(me);
			}

			@Override
			public void mouseClicked(MouseEvent me)
			{
				dispatch(me);
			}
		};
		component.addMouseListener(mouse);
		component.addMouseMotionListener(mouse);
		component.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent ke)
			{
				mode.keyTyped(ke);
			}
		});
		component.setFocusable(true);
	}

	/** Passes an event the mode did not consume to the figure under the mouse. */
	private void dispatch(MouseEvent me)
	{
		if (me.isConsumed())
		{
			return;
		}
		Fig fig = hit(me.getX(), me.getY());
		if (fig instanceof MouseListener)
		{
			MouseListener listener = (MouseListener) fig;
			switch (me.getID())
			{
				case MouseEvent.MOUSE_PRESSED:
					listener.mousePressed(me);
					break;
				case MouseEvent.MOUSE_RELEASED:
					listener.mouseReleased(me);
					break;
				case MouseEvent.MOUSE_CLICKED:
					listener.mouseClicked(me);
					break;
				default:
					break;
			}
		}
	}

	public SelectionManager getSelectionManager()
	{
		return selectionManager;
	}

	public LayerManager getLayerManager()
	{
		return layerManager;
	}

	public List getFigs()
	{
		return layerManager.getContents();
	}

	public void add(Fig fig)
	{
		List figs = layerManager.getContents();
		if (!figs.contains(fig))
		{
			figs.add(fig);
		}
		fig.setEditor(this);
		fig.damage();
	}

	public void remove(Fig fig)
	{
		fig.damage();
		layerManager.getContents().remove(fig);
		selectionManager.deselect(fig);
		fig.setEditor(null);
		damageAll();
	}

	/** Repaints the figure's area (and its selection frame). */
	public void damaged(Fig fig)
	{
		Rectangle r = fig.getBounds();
		component.repaint(r.x - 8, r.y - 8, r.width + 17, r.height + 17);
	}

	public void damageAll()
	{
		component.repaint();
	}

	public boolean canSelectElements()
	{
		return elementsSelectable;
	}

	/** Without selection the figures can't be picked, moved or edited (view mode). */
	public void setElementsSelectable(boolean selectable)
	{
		elementsSelectable = selectable;
		if (!selectable)
		{
			selectionManager.deselectAll();
			mode(new ModeSelect());
		}
	}

	public void setGridHidden(boolean hidden)
	{
		gridHidden = hidden;
		damageAll();
	}

	public JComponent getJComponent()
	{
		return component;
	}

	/** Makes this the current mode. */
	public void mode(EditorMode newMode)
	{
		mode = newMode;
		newMode.setEditor(this);
		component.setCursor(newMode.getCursor());
		damageAll();
	}

	public EditorMode getMode()
	{
		return mode;
	}

	void finish(EditorMode finished)
	{
		if (mode == finished)
		{
			mode(new ModeSelect());
		}
	}

	/** The top figure at this point, or null. */
	public Fig hit(int x, int y)
	{
		List figs = layerManager.getContents();
		for (int i = figs.size() - 1; i >= 0; i--)
		{
			Fig fig = (Fig) figs.get(i);
			if (fig.contains(x, y))
			{
				return fig;
			}
		}
		return null;
	}

	int snap(int value)
	{
		return gridHidden ? value : Math.round(value / (float) (GRID / 2)) * (GRID / 2);
	}

	void showPopup(Fig fig, MouseEvent me)
	{
		Vector items = fig.getPopUpActions(me);
		if (items == null || items.isEmpty())
		{
			return;
		}
		JPopupMenu popup = new JPopupMenu();
		for (Object item : items)
		{
			if (item instanceof JMenuItem)
			{
				popup.add((JMenuItem) item);
			}
			else if (item instanceof Action)
			{
				popup.add((Action) item);
			}
			else if (item instanceof Component)
			{
				popup.add((Component) item);
			}
		}
		popup.show(component, me.getX(), me.getY());
	}

	/** Grid, figures, selection frames, then what the mode draws. */
	public void paint(Graphics g)
	{
		if (!gridHidden)
		{
			g.setColor(new Color(225, 225, 225));
			Rectangle clip = g.getClipBounds() != null ? g.getClipBounds() : new Rectangle(component.getSize());
			for (int x = clip.x - clip.x % GRID; x < clip.x + clip.width; x += GRID)
			{
				g.drawLine(x, clip.y, x, clip.y + clip.height);
			}
			for (int y = clip.y - clip.y % GRID; y < clip.y + clip.height; y += GRID)
			{
				g.drawLine(clip.x, y, clip.x + clip.width, y);
			}
		}
		for (Object o : new Vector(layerManager.getContents()))
		{
			((Fig) o).paint(g);
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.blue);
		g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 3f, 3f }, 0f));
		for (Object o : selectionManager.getSelectedFigs())
		{
			Rectangle r = ((Fig) o).getBounds();
			g2.drawRect(r.x - 4, r.y - 4, r.width + 8, r.height + 8);
		}
		g2.dispose();
		mode.paint(g);
	}
}
