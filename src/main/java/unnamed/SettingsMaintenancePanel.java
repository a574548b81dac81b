/*
 * The main window's settings screen: SettingsPanel's "Modifica Setari" / "Salveaza Setari" button
 * above the MaintenancePanel, which is registered with it as a SettingsListener.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public final class SettingsMaintenancePanel extends BasePanel {
    SettingsPanel settingsPanel;
    MaintenancePanel maintenancePanel;

    @Override
    public void doStuff() {
        setLayout(new BorderLayout());
        settingsPanel = new SettingsPanel();
        maintenancePanel = new MaintenancePanel();
        settingsPanel.addListener(maintenancePanel);
        add(settingsPanel, BorderLayout.NORTH);
        JPanel holder = new JPanel(new FlowLayout(FlowLayout.LEFT));
        holder.add(maintenancePanel);
        add(holder, BorderLayout.CENTER);
    }
}
