/*
 * Hosts a GEF JGraph drawing area in a Swing panel. It also offers static helpers that find
 * LocationData nodes in the current editor's layer and change their colors, details text or font
 * size. The constructor registers GEF localization and image resources, builds a DiagramEditor
 * over the graph with the given dialogs, and prepares an EditorToolBar that setEditable shows or
 * hides. The static helpers act on Globals.curEditor() rather than on a given panel, so they
 * affect whichever editor GEF treats as current.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

import org.tigris.gef.base.Globals;
import org.tigris.gef.event.ModeChangeEvent;
import org.tigris.gef.event.ModeChangeListener;
import org.tigris.gef.graph.presentation.JGraph;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.util.Localizer;
import org.tigris.gef.util.ResourceLoader;

import ro.prinezo.utils.noarch.Validators;

public final class DiagramPanel extends JPanel implements Cloneable, ModeChangeListener {

    /**
     * Created once in the constructor, then added to or removed from the north edge by
     * setEditable.
     */
    private EditorToolBar pallete;

    public JGraph _graph;
    public String diagramName;

    public DiagramPanel(final String diagramName, final PersistentDialogs dialogs) {
        this._graph = new JGraph();
        this.diagramName = diagramName;

        final DiagramEditor editor = new DiagramEditor(_graph, dialogs);
        // Registers the GEF resource bundles and the default locale so GEF labels resolve. This
        // runs again for every panel created.
        Localizer.addResource("GefBase", "org.tigris.gef.base.BaseResourceBundle");
        Localizer.addResource("GefPres", "org.tigris.gef.presentation.PresentationResourceBundle");
        Localizer.addLocale(Locale.getDefault());
        Localizer.switchCurrentLocale(Locale.getDefault());
        // Images are looked up as gif files in both the GEF image folder and the application's own
        // image folder.
        ResourceLoader.addResourceExtension("gif");
        ResourceLoader.addResourceLocation("/org/tigris/gef/Images");
        ResourceLoader.addResourceLocation("/ro/ixsanix/gef/Images");

        setLayout(new BorderLayout());
        // The default drawing area is 1600 by 1200 pixels, and the drawing size is copied from
        // that default.
        final Dimension bigSize = new Dimension(1600, 1200);
        _graph.setBackground(Color.white);
        _graph.setDefaultSize(bigSize);
        _graph.setDrawingSize(_graph.getDefaultSize());
        add(_graph, BorderLayout.CENTER);
        // The toolbar is built but not added here, so it becomes visible only after
        // setEditable(true).
        pallete = new EditorToolBar(editor, this);

        _graph.setForeground(Color.RED);
        _graph.setOpaque(true);
        _graph.getEditor().getJComponent().setOpaque(true);

        _graph.setTitle(diagramName);
    }

    public final void setEditable(final boolean isEditable) {
        // Selection, grid visibility and toolbar presence are switched together. validate is
        // called after adding or removing the toolbar so the layout is recomputed.
        _graph.getEditor().setElementsSelectable(isEditable);
        if (isEditable){
            _graph.getEditor().setGridHidden(false);
            add(pallete, BorderLayout.NORTH);
            this.validate();
        } else {
            _graph.getEditor().setGridHidden(true);
            // Container.remove does nothing for a component that is not a child, so calling
            // setEditable(false) twice is harmless.
            this.remove(pallete);
            this.validate();
        }
    }

    /**
     * Our panel ignores mode changes.
     * @param evt
     */
    @Override
    public final void modeChange(final ModeChangeEvent evt) { }

    /**
     * set fill color by name (the first line of the node's name)
     */
    @SuppressWarnings("unchecked")
    public static void setFillColorByName(final String name, final Color color) {
        final List c;
        // Returns without doing anything when the layer reports no contents list.
        if ((c = Globals.curEditor().getLayerManager().getContents()) == null) return;

        // The loop runs over a copy of the contents, so changes to the layer during the loop do
        // not disturb iteration.
        final Vector figs = new Vector(c);
        Fig f;
        for (Object elem: figs) {
            f = (Fig) elem;
            Vector lines;
            if (f instanceof LocationData) {
                // Only the first line of the node's name is compared. For a name whose lines are
                // Hall and Floor 2, passing Hall matches.
                if((lines = StringTools.splitLines(((LocationData) f).getNume(), '\n')).size() > 0) {
                    if (name.equals(lines.get(0))) {
                        f.setFillColor(color);
                        f.damage();
                        // Stops at the first match, so only one node is recolored even if several
                        // share that first line.
                        break;
                    }
                }
            }
        }
    }

    /**
     * set line (border) color by name
     */
    @SuppressWarnings("unchecked")
    public static void setLineColorByName(final String name, final Color color) {
        final List c;
        if ((c = Globals.curEditor().getLayerManager().getContents()) == null) return;

        final Vector figs = new Vector(c);
        Fig f;
        for (Object elem: figs) {
            f = (Fig) elem;
            if (f instanceof LocationData) {
                // Unlike setFillColorByName, the whole name must match, not just its first line.
                if (name.equals(((LocationData) f).getNume())) {
                    f.setLineColor(color);
                    f.damage();
                    break;
                }
            }
        }
    }

    /**
     * Sets the details text of the node with the given name.
     * @param target
     * @param text
     */
    @SuppressWarnings("unchecked")
    public static void updateLabel(final String target, final String text, final String detaliuDoi, final String detaliuTrei, final String detaliuPatru) {
        final List c;
        if ((c = Globals.curEditor().getLayerManager().getContents()) == null) return;

        final Vector figs = new Vector(c);
        Fig f;
        for (Object elem: figs) {
            f = (Fig) elem;
            if (f instanceof LocationData) {
                final LocationData locationData = (LocationData) f;
                if (target.equals(locationData.getNume())) {
                    // Extra details are appended on new lines only when detaliuDoi is valid, and
                    // after it detaliuTrei and detaliuPatru are each checked on their own. With
                    // doi and patru valid and trei empty, the result is text, doi and patru on
                    // three lines.
                    String newText = text;
                    if (Validators.correctString(detaliuDoi)) {
                        newText += "\n" + detaliuDoi;
                        if (Validators.correctString(detaliuTrei)) {
                            newText += "\n" + detaliuTrei;
                        }
                        if (Validators.correctString(detaliuPatru)) {
                            newText += "\n" + detaliuPatru;
                        }
                    }
                    // setDetalii rebuilds and resizes the node label, and damage then marks its
                    // area for repaint.
                    locationData.setDetalii(newText);
                    f.damage();
                    break;
                }
            }
        }
    }

    /**
     * Sets the font size of all nodes.
     * @param newFontSize
     */
    @SuppressWarnings("unchecked")
    public static void setAllNodesState(final int newFontSize) {
        // Applies the new font size to every LocationData node, not only to a first match.
        final List listModel = Globals.curEditor().getLayerManager().getContents();
        if (listModel == null) return;
        final Vector vector = new Vector(listModel);
        Fig f;
        for (Object elem: vector) {
            f = (Fig) elem;
            if (f instanceof LocationData) {
                final LocationData locationData = (LocationData) f;
                locationData.setFontSize(newFontSize);
                f.damage();
            }
        }
    }
}
