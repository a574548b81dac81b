/*
 * Builds a read-only Swing summary of one client in a GridBagLayout grid: client info at the top
 * left, observations to its right spanning two rows, history under the info panel, and a tabbed
 * documents panel across both columns at the bottom. Each static factory receives the enclosing
 * panel, reads its client field, and queries the RestLogic or GroupManager singletons once while
 * building. The results are loaded into ObjectTableModels backed by per-row renderers, and nothing
 * here reloads them afterwards. The client field must be set before any factory runs, because
 * every factory dereferences it.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class ClientPanel
        extends JPanel
{
    /**
     * The client whose data every sub-panel shows. The factory methods read it through their panel
     * argument.
     */
    private ClientPersFizica client;

    /**
     * Constructor
     * @param client Information about client.
     */
    public ClientPanel(ClientPersFizica client)
    {
        // Assigned before the layout is built, because each create method below dereferences
        // panel.client.
        this.client = client;

        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weighty = 0.2;
        // Overrides the BOTH fill set just above, so the info panel stretches only sideways. Its
        // weighty of 0.2 gives it a smaller share of spare height than the rows weighted 1.
        constraints.fill = GridBagConstraints.HORIZONTAL;

        // Cell (0,0).
        add(ClientPanel.createClientInfoPanel(this), constraints);

        constraints.gridx ++;
        // Column 1, spanning rows 0 and 1, so the observations table sits beside both the info
        // panel and the history table.
        constraints.gridheight = 2;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;

        add(ClientPanel.createObservationsPanel(this), constraints);

        constraints.gridy ++;
        constraints.gridx = 0;
        // Row 1, column 0, with height back to 1 because the history panel occupies only the cell
        // under the info panel.
        constraints.gridheight = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;

        add(ClientPanel.createHistoryPanel(this), constraints);

        constraints.gridy ++;
        constraints.gridx = 0;
        // Row 2 spans both columns, so the documents panel runs the full width. Horizontal fill
        // with weight 0.2 keeps it from stretching vertically.
        constraints.gridwidth = 2;
        constraints.weighty = 0.2;
        constraints.fill = GridBagConstraints.HORIZONTAL;

        add(ClientPanel.createDocumentsPanel(this), constraints);
    }

    /**
     * Get history panel.
     * @param panel Client panel.
     */
    static JPanel createHistoryPanel(final ClientPanel panel)
    {
        // Holds one scrolling table of the client's order lines, which fills the panel in both
        // directions.
        JPanel panel2 = new JPanel(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.BOTH;

        //Define columns.
        String[] header = new String[]
          {
            (ProfileSettings.getInstance().showDetails ? Labels.detalii + "," : "") + Labels.operatorMasaTotal,
            Labels.produs,
            Labels.cantitate,
            Labels.pret,
            Labels.inchisNota
          };
        // Five column classes, one per header entry. The first header cell adds the details label
        // only when showDetails is set, and HistoryTableModel column 0 adds the city under the
        // same flag, so the label and the value stay in step.
        Class[] columnClasses = ColumnWidths.columnClasses(5);
        ObjectTableModel model = new ObjectTableModel(
          header,
          columnClasses,
          new HistoryTableModel());

        // Search criteria run from DateUtils' minimum to its maximum date, so no date limit
        // applies, and are restricted to this client under the key "client_pf".
        Hashtable c = new Hashtable();
        c.put(CriteriaKeys.dateFrom, DateUtils.getMinDate());
        c.put(CriteriaKeys.dateTo, DateUtils.getMaxDate());
        c.put("client_pf", panel.client);
        // HistoryTableModel casts each resulting row to AddressRecord.
        Vector addressVector = RestLogic.getInstance().findOrderLines(c, false, -1);

        JTable table = new JTable(model);

        panel2.add(new JScrollPane(table), constraints);

        // Rows can be set after the table is wrapped, since the model already backs the table.
        model.setRows(addressVector);

        panel2.setBorder(new TitledBorder("Istoric"));

        return panel2;
    }

    /**
     * Get observations JPanel.
     */
    static JPanel createObservationsPanel(final ClientPanel panel)
    {
        JPanel panel2 = new JPanel(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.BOTH;

        // ObservationTableModel casts each of these records to TicketRecord and looks up an order
        // per row to show its details.
        Vector observations = RestLogic.getInstance().getClientRecords(panel.client.getId());

        //Define columns.
        String[] header = new String[]
          {
            "Observatii"
          };
        // One column, matching the single header entry.
        Class[] columnClasses = ColumnWidths.columnClasses(1);
        ObjectTableModel model = new ObjectTableModel(
          header,
          columnClasses,
          new ObservationTableModel());
        JTable table = new JTable(model);
        model.setRows(observations);
        panel2.add(new JScrollPane(table), constraints);

        panel2.setBorder(new TitledBorder("Observatii"));

        return panel2;
    }

    /**
     * Get documents JPanel.
     */
    static JPanel createDocumentsPanel(final ClientPanel panel)
    {
        // The outer panel holds one tabbed pane with two tabs. Each tab has its own constraints,
        // model, table and mouse listener.
        JPanel panel2 = new JPanel(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.WEST;

        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridx = 0;
        constraints.gridy = 0;

        JTabbedPane tabbedPane = new JTabbedPane();

        JPanel panel3 = new JPanel(new GridBagLayout());

        GridBagConstraints constraints3 = new GridBagConstraints();
        constraints3.insets = new Insets(2, 2, 2, 2);
        constraints3.gridheight = 1;
        constraints3.gridwidth = 1;
        constraints3.weightx = 1;
        constraints3.weighty = 1;
        constraints3.anchor = GridBagConstraints.WEST;
        constraints3.fill = GridBagConstraints.BOTH;

        // Same lookup as the observations panel. Here TicketTableModel2 shows each record's date
        // and its referral ticket text.
        Vector records = RestLogic.getInstance().getClientRecords(panel.client.getId());

        //Define columns.
        String[] header3 = new String[]
          {
            "Data",
            "Detalii"
          };
        Class[] columnClasses3 = ColumnWidths.columnClasses(2);
        ObjectTableModel model3 = new ObjectTableModel(
          header3,
          columnClasses3,
          new TicketTableModel2());
        JTable table3 = new JTable(model3);
        model3.setRows(records);
        panel3.add(new JScrollPane(table3), constraints3);
        // The listener receives the model so that a clicked row can be mapped back to its record.
        table3.addMouseListener(new TicketTableMouseListener(model3));
        tabbedPane.addTab("Bilete trimitere", panel3);

        JPanel panel4 = new JPanel(new GridBagLayout());

        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.insets = new Insets(2, 2, 2, 2);
        constraints2.gridheight = 1;
        constraints2.gridwidth = 1;
        constraints2.weightx = 1;
        constraints2.weighty = 1;
        constraints2.anchor = GridBagConstraints.WEST;
        constraints2.fill = GridBagConstraints.BOTH;

        // Generated documents for this client, rendered by DocumentTableModel as GeneratedDocument
        // rows.
        Vector documents = GroupManager.getInstance().getDocuments(panel.client.getId());

        //Define columns.
        String[] header2 = new String[]
          {
            "Data",
            "Tip document",
            "Titlu"
          };
        Class[] columnClasses2 = ColumnWidths.columnClasses(3);
        ObjectTableModel model2 = new ObjectTableModel(
          header2,
          columnClasses2,
          new DocumentTableModel());
        JTable table2 = new JTable(model2);
        model2.setRows(documents);
        panel4.add(new JScrollPane(table2), constraints2);
        // Clicks resolve rows through model2 in the same way as the ticket tab.
        table2.addMouseListener(new DocumentTableMouseListener(model2));
        tabbedPane.addTab("Documente generate", panel4);

        panel2.add(tabbedPane, constraints);

        panel2.setBorder(new TitledBorder("Documente"));

        return panel2;
    }

    /**
     * Get client info panel.
     */
    static JPanel createClientInfoPanel(final ClientPanel panel)
    {
        // A two-column label grid: the caption goes in column 0 and the value in column 1. Each
        // row increments gridy and resets gridx to 0.
        JPanel panel2 = new JPanel(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(2, 2, 2, 2);
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        // NONE keeps each label at its preferred size, centered in its cell.
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridx = 0;
        constraints.gridy = 0;

        panel2.add(new JLabel("Nume"), constraints);
        constraints.gridx ++;
        // The displayed name is whatever the client's toString returns.
        panel2.add(new JLabel(panel.client.toString()), constraints);
        constraints.gridy ++;
        constraints.gridx = 0;
        panel2.add(new JLabel("CNP"), constraints);
        constraints.gridx ++;
        panel2.add(new JLabel(GroupManager.getInstance().getCnp(panel.client)), constraints);
        constraints.gridy ++;
        constraints.gridx = 0;
        panel2.add(new JLabel("Varsta"), constraints);
        constraints.gridx ++;
        panel2.add(new JLabel(GroupManager.getInstance().getAge(panel.client)), constraints);

        constraints.gridy ++;
        constraints.gridx = 0;
        panel2.add(new JLabel("Valoare cont - total"), constraints);
        constraints.gridx ++;
        // Balance counted from DateUtils' minimum date, so it covers the whole history shown as
        // the total.
        double balance = RestLogic.getInstance().getClientBalance(panel.client, DateUtils.getMinDate());
        panel2.add(new JLabel(ColumnWidths.formatAmount(balance)), constraints);
        constraints.gridy ++;
        constraints.gridx = 0;
        panel2.add(new JLabel("Valoare cont - 6 luni"), constraints);
        constraints.gridx ++;
        // Balance counted from 180 days before now. For example, on any day D the start date is D
        // minus 180 days.
        double balance6months = RestLogic.getInstance().getClientBalance(panel.client, DateUtils.addDays(new Date(), -180));
        panel2.add(new JLabel(ColumnWidths.formatAmount(balance6months)), constraints);
        
        panel2.setBorder(new TitledBorder("Client"));

        return panel2;
    }
}
