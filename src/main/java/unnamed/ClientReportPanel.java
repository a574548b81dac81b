/*
 * Panel that shows two reports for one client in tabs: notes and the client sheet. Both reports
 * are built and added first. Each is then fixed to the client and to a period running from the
 * start date GroupManager gives for the client (called with the configured start date) up to now.
 * Their preview and export buttons are disabled, and both are run at once.
 */
package unnamed;

import java.sql.Timestamp;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.clienti.gui.FisaClientReport;
import ro.ixsanix.restaurant.gui.reports.NoteReportPanel;
import ro.ixsanix.utils.Client;

public final class ClientReportPanel extends JPanel
{
    JTabbedPane tabs = new JTabbedPane();

    public ClientReportPanel(Client client)
    {
        final Timestamp stop;
        final Timestamp start;

        // One column and one row that fill and grow, so the tab pane takes the whole panel.
        setLayout(new MigLayout("", "fill,grow", "fill,grow"));

        final NoteReportPanel notes;
        
        notes = new NoteReportPanel();
        
        notes.doStuff();
        
        tabs.addTab("Note", notes);

        final FisaClientReport fisa;
        
        fisa = new FisaClientReport();
        
        fisa.doStuff();
        
        tabs.addTab("Fisa client", fisa);

        add(tabs, "grow, wrap");

        // stop and start are computed once and shared, so both reports cover the same period.
        stop = DateUtils.now();

        start = GroupManager.getInstance().getClientStartDate(client.getId(), DateSettings.getInstance().getStartDate());

        notes.setClient(client);

        // The selector is reset before the dates are set, and the same dates are also stored as
        // the forced start and stop values.
        notes.dateSelector.reset();
        notes.dateSelector.setStartDate(start);
        notes.dateSelector.setStopDate(stop);
        notes.forcedStartDate = start;
        notes.forcedStopDate = stop;

        // Only the notes report has its actions control disabled.
        notes.actiuni.setEnabled(false);
        notes.disablePreviewButton = true;
        notes.disableDbfButton = true;
        notes.disableExcelButton = true;
        notes.disableXmlButton = true;
        notes.runReport();

        // The client is both selected in the combo box and stored as forcedClient before the run.
        fisa.clienti.setSelectedItem(client);
        fisa.forcedClient = client;

        fisa.dateSelector.reset();
        fisa.dateSelector.setStartDate(start);
        fisa.dateSelector.setStopDate(stop);
        fisa.forcedStartDate = start;
        fisa.forcedStopDate = stop;

        fisa.disablePreviewButton = true;
        fisa.disableDbfButton = true;
        fisa.disableExcelButton = true;
        fisa.disableXmlButton = true;
        fisa.runReport();
    }
}
