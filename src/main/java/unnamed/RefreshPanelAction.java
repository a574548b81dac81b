/*
 * Button listener that reloads the printers panel through PrintersPanel.reload, the same call
 * SaveSelectionAction makes after saving.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.print.gui.PrintersPanel;

/**
 * Actiune care executa refresh pe printers panel
 */
public final class RefreshPanelAction implements ActionListener
{

    /**
     * Panelul printerilor
     */
    private PrintersPanel printersPanel;

    /**
     * Constructor for clasa <code>RefreshPanelAction</code> initializeaza
     * campul printersPanel.
     *
     * @param	parent		Panelul printerilor
     */
    public RefreshPanelAction(PrintersPanel parent)
    {
        this.printersPanel = parent;
    }

    /**
     * Executa comanda de refresh la click
     *
     * @param	event		Ignorat
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // The event is not inspected, so any source bound to this listener triggers the same
        // reload.
        PrintersPanel.reload(printersPanel);
    }

}
