/*
 * Draws a circular GEF figure for a location and keeps its nrLocs value, virtual flag and full
 * details. A TextDrawer renders the name and optional details as centered text. Renaming, changing
 * details or changing font size rebuilds the label, grows the circle if the text no longer fits,
 * and schedules a repaint. When the owner's graph editor allows selecting elements, the pop-up
 * menu offers delete and edit. Otherwise a mouse release shows the name through the owner's
 * dialogs, and DiagramPanel.setEditable switches between the two modes.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.tigris.gef.presentation.FigCircle;

import ro.prinezo.utils.noarch.Validators;

/**
 * Circular diagram node with a text label.
 */
public final class DiagramNode extends FigCircle implements MouseListener, LocationData {

    /**
     * Never null after setNume or setDetalii, because both replace null with an empty string.
     */
    protected String nume = "";
    protected String detalii = "";
    /**
     * Transient, so after deserialization this is null, and both the pop-up and the mouse handlers
     * dereference it.
     */
    protected transient DataInterface owner;
    protected TextDrawer figTextDrawer;

    protected int nrLocs;
    protected boolean virtuala;
    protected String fullDetails;

    /**
     * Constructor. Receives the coordinates of the circle's origin (top left point),
     * and its size.
     */
    public DiagramNode(final DataInterface owner, final int x, final int y, final int width, final int height) {
        super(x, y, width, height);
        // The text drawer starts with the same box as the circle.
        this.figTextDrawer = new TextDrawer(x, y, width, height);

        this.owner = owner;
    }

    /**
     * Shared by all nodes to draw a 4 pixel wide outline.
     */
    private static final BasicStroke STROKE = new BasicStroke(4.0f);
    
    /**
     * The method to redraw the circle at every refresh or over impose.
     */
    @Override
    public void paint(final Graphics graphics) {

        // Stroke and hints are set on a copy of the graphics context so they do not leak to other
        // figures, and the copy is disposed at the end.
        Graphics2D graphics2D = (Graphics2D) graphics.create();
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints. VALUE_ANTIALIAS_ON);
        graphics2D.setStroke(STROKE);

        graphics.setColor(getFillColor());
        graphics.fillOval(_x, _y, _w, _h);

        graphics2D.setColor(getLineColor());
        // The outline starts one pixel outside the filled oval and is one pixel larger, so the
        // thick stroke surrounds the fill.
        graphics2D.drawOval(_x - 1, _y - 1, _w + 1, _h + 1);

        // Centering example: a circle 100 wide at x 10 holding text 60 wide puts the text at 10 +
        // (100 - 60) / 2 = 30, and the vertical position is computed the same way.
        final Dimension d = getMinimumSize();
        // center the text inside the circle
        final int xPos = _x + (_w - d.width) / 2;
        final int yPos = _y + (_h - d.height) / 2;
        
        figTextDrawer.setPosition(xPos, yPos);
        figTextDrawer.draw(graphics);
        
        graphics2D.dispose();
    }

    /**
     * Computes the bounding box: the text size plus some padding.
     */
    @Override
    public Dimension getMinimumSize() {
        // add some padding
        final Dimension d = figTextDrawer.measure();
        // Padding adds 6 pixels to the width and 5 to the height, so text measured at 80 by 20
        // gives a minimum of 86 by 25.
        d.setSize(d.getWidth() + 6, d.getHeight() + 5);

        return d;
    }

    @Override
    public Vector getPopUpActions(final MouseEvent me) {
        // When the editor disallows selection the menu is empty, so no delete or edit is offered.
        if (!canEditNode()) {
            return new Vector(0);
        }

        // Delete is listed first, then edit.
        final Vector<JMenuItem> popUpActions = new Vector<JMenuItem>(5);

        final JMenuItem deleteItem = new JMenuItem(Labels.sterge);
        deleteItem.addActionListener(new DeleteNodeListener(this));

        final JMenuItem editItem = new JMenuItem(Labels.modifica);
        editItem.addActionListener(new EditNodeListener(this));

        popUpActions.add(deleteItem);
        popUpActions.add(editItem);

        return popUpActions;
    }

    @Override
    public void mouseClicked(final MouseEvent me) { }

    @Override
    public void mousePressed(final MouseEvent me) { }
    
    @Override
    public void mouseReleased(final MouseEvent me) {
        // Skips events that another handler has already consumed.
        if (me.isConsumed()) {
            return;
        }

        try {
            // In view mode a release shows the node's name through the owner's dialogs, and in
            // edit mode nothing happens here.
            if (!canEditNode()) {
                owner.getDialogs().showMessage(nume);
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void mouseEntered(final MouseEvent me) { }

    @Override
    public void mouseExited(final MouseEvent me) { }

    /**
     * Refresh and redraw the label of this node
     */
    private void refreshLabel() {
        String newLabel = nume;
        // The label is the name, with the details on a second line when Validators.correctString
        // accepts them.
        if (Validators.correctString(detalii)) {
            newLabel += "\n" + detalii;
        }
        figTextDrawer.setText(newLabel);
        final Dimension d = getMinimumSize();
        figTextDrawer.setBoxSize(d.width, d.height);
        // The circle only grows. A text box of 120 by 40 on a 100 by 100 node gives a new size of
        // 120 by 100.
        setSize(Math.max(d.width, _w), Math.max(d.height, _h));
        damage();
    }

    // -----------------
    // instrumentation
    // -----------------

    @Override
    public String toString() {
        return "";
    }

    // --------------------------------
    // LocationData implementation
    // --------------------------------

    @Override
    public String getNume() {
        return nume;
    }

    @Override
    public void setDetalii(final String newText) { 
        if (newText != null) {
            detalii = newText;
        } else {
            detalii = "";
        }

        refreshLabel();
    }

    //
    // font size attribute 
    //
    @Override
    public void setFontSize(final int newFontSize) {

        System.out.println("min1 = " + getMinimumSize());
        // A new font size changes the measured text, so the text box and node size are recomputed
        // the same way as in refreshLabel.
        figTextDrawer.setFontSize(newFontSize);
        final Dimension newMinimumSize = getMinimumSize();
        System.out.println("min2 = " + newMinimumSize);

        figTextDrawer.setBoxSize(newMinimumSize.width, newMinimumSize.height);
        setSize(Math.max(newMinimumSize.width, _w), Math.max(newMinimumSize.height, _h));
        damage();
    }

    //// 
    //// renaming, which also resizes the node
    //// 
    @Override
    public void setNume(final String newNume) {
        if (newNume != null) {
            nume = newNume;
        } else {
            nume = "";
        }

        refreshLabel();
    }

    private boolean canEditNode() {
        // Edit rights follow the owner's graph editor selection setting, which is read at every
        // call.
        return this.owner.getGraph().getEditor().canSelectElements();
    }

    @Override
    public void setNrLocs(final int _nrLocs) { nrLocs = _nrLocs; }

    @Override
    public void setVirtuala(boolean _virtuala) { virtuala = _virtuala; }

    @Override
    public void setFullDetails(String _fullDetails) { fullDetails = _fullDetails; }

    /**
     * Returns the same value as getNrLocs.
     */
    public int getNrLocs2() { return nrLocs; }

    @Override
    public boolean isVirtuala() { return virtuala; }

    @Override
    public String getFullDetails() { return fullDetails; }

    @Override
    public int getNrLocs() { return nrLocs; }
}
