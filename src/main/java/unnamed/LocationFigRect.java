/*
 * Draws a location as a rectangle with a thick border and a centred text block made of its name
 * plus, when valid, its details. Setting the name, details or font size resizes the inner
 * TextDrawer to the text's minimum size and grows the rectangle to fit, but never shrinks it.
 * Editor mode, read through DataInterface, offers delete and modify popup items; otherwise a mouse
 * release shows the name. It also holds nrLocs, virtuala and fullDetails for LocationData.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.tigris.gef.presentation.FigRect;

import ro.prinezo.utils.noarch.Validators;

public final class LocationFigRect extends FigRect implements MouseListener, LocationData
{
    /**
     * One shared 4-pixel stroke is used for the border in every paint.
     */
    private static final BasicStroke stroke = new BasicStroke(4f);

    /**
     * Transient, so it is null after deserialization until set again; isEditorMode then returns
     * false.
     */
    protected transient DataInterface dataInterface;
	protected String nume = "", detalii = "";
    protected TextDrawer figTextDrawer;
    protected int nrLocs;
    protected boolean virtuala;
    protected String fullDetails;

    public LocationFigRect(DataInterface dataInterface, int x, int y, int w, int h)
    {
		super(x, y, w, h);
        figTextDrawer = new TextDrawer(x, y, w, h);
        this.dataInterface = dataInterface;
	}

    /**
     * Fields are copied after super.clone; the clone gets a TextDrawer of its own (same font, its
     * text laid out again), so renaming the clone leaves the original's text as it is.
     */
    public final Object clone()
    {
        LocationFigRect copy = (LocationFigRect)super.clone();
        copy.dataInterface = dataInterface;
        copy.nume = nume;
        copy.detalii = detalii;
        copy.nrLocs = nrLocs;
        copy.virtuala = virtuala;
        copy.fullDetails = fullDetails;
        copy.figTextDrawer = new TextDrawer(getX(), getY(), getWidth(), getHeight());
        copy.figTextDrawer._font = figTextDrawer._font;
        copy.refreshLayout();
        return copy;
    }

	public final void paint(Graphics g)
    {
        // The stroke is set on a copy of the Graphics so the thick border does not leak to the
        // caller; the text is drawn on the original g.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setStroke(stroke);
        super.paint(g2);
        
        // textul se centreaza in dreptunghi
        Dimension d = getMinimumSize();
        // E.g. a 100x40 box at x=10, y=0 with a 60x20 minimum size places the text at
        // x=10+(100-60)/2=30, y=0+(40-20)/2=10.
        int dx = getX() + (getWidth() - d.width) / 2;
        int dy = getY() + (getHeight() - d.height) / 2;
        
        figTextDrawer.setLocation(dx, dy);
        figTextDrawer.draw(g);
        g2.dispose();
	}

    public final Dimension getMinimumSize()
    {
        Dimension d = figTextDrawer.getPreferredSize();
        // Adds 6 px of width and 5 px of height as padding around the text's preferred size.
        d.setSize(d.getWidth() + 6.0, d.getHeight() + 5.0);
        return d;
    }

	public final Vector getPopUpActions(MouseEvent me)
    {
		if(!isEditorMode()) return new Vector(0);
		Vector<JMenuItem> popUpActions = new Vector<JMenuItem>(5);
        JMenuItem mi;
		(mi = new JMenuItem(Labels.sterge)).addActionListener(new LocationDeleteListener(this));
        popUpActions.add(mi);
		(mi = new JMenuItem(Labels.modifica)).addActionListener(new LocationEditListener(this));
        popUpActions.add(mi);
        return popUpActions;
	}

	public final void mouseClicked(MouseEvent me)
    {}
	public final void mouseEntered(MouseEvent me)
    {}
	public final void mouseExited(MouseEvent me)
    {}

	public final void mouseReleased(MouseEvent event)
    {
        // Skips events that another handler already consumed; in view mode a release shows the
        // name, and any failure is only printed.
        if (event.isConsumed()) return;
		try
        {
            if(!isEditorMode())
            {
                dataInterface.getDialogs().showMessage(nume);
            }
		}
        catch(Throwable t)
		{
			t.printStackTrace();
		}
	}

	public final void mousePressed(MouseEvent me)
    {}

	private void refreshLayout()
    {
        // textul e dimensionat in getMinimumSize() !
        String string = nume;
        if(Validators.correctString(detalii)) string += "\n" + detalii;
		figTextDrawer.setText(string);
        
        Dimension d;
        figTextDrawer.setSize((int)(d = getMinimumSize()).getWidth(), (int)d.getHeight());
        // Math.max keeps the current _w or _h when larger, e.g. a minimum of 80x30 on a 120x20
        // rectangle gives 120x30.
        setSize(Math.max((int)d.getWidth(), _w), Math.max((int)d.getHeight(), _h));
	}

	public final String toString()
    {
		return "";
	}

    public final void setDetalii(String detalii)
    {
		// Null is stored as an empty string so refreshLayout can join the texts without a null
		// check.
		if(detalii != null) this.detalii = detalii;
        else this.detalii = "";
		refreshLayout();
	}

    public final String getNume()
    {
        return nume;
    }

    public final void setFontSize(int fontSize)
    {
        figTextDrawer.setFontSize(fontSize);
        
        Dimension d;
        figTextDrawer.setSize((int)(d = getMinimumSize()).getWidth(), (int)d.getHeight());
        setSize(Math.max((int)d.getWidth(), _w), Math.max((int)d.getHeight(), _h));
    }

    public final void setNume(String nume)
    {
		if(nume != null) this.nume = nume;
        else this.nume = "";
		refreshLayout();
	}
	
    private boolean isEditorMode()
    {
        // Editor mode means the target's editor allows selecting elements.
        if(dataInterface != null) return dataInterface.getEditorTarget().getEditor().canSelectElements();
        else System.out.println("FigRectWithText.isEditorMode() : dataInterface = null");
        return false;
    }

    public final void setNrLocs(int nrLocs)
    {
        this.nrLocs = nrLocs;
    }

    public final int getNrLocs()
    {
        return nrLocs;
    }

    public final void setVirtuala(boolean virtuala)
    {
        this.virtuala = virtuala;
    }

    public final void setFullDetails(String details)
    {
        this.fullDetails = details;
    }

    public final int countLocs()
    {
        return nrLocs;
    }

    public final boolean isVirtuala()
    {
        return virtuala;
    }

    public final String getFullDetails()
    {
        return fullDetails;
    }
}
