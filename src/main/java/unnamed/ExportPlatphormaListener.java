/*
 * "Export Platphorma" on the actions screen: runs Platphorma9ExportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ExportPlatphormaListener implements ActionListener {

    private final ActionListener action;

    public ExportPlatphormaListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new Platphorma9ExportAction(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
