/*
 * Builds a report panel that lists logged user operations. createFilterPanel creates an operator
 * combo and an operation-type combo. buildCriteria turns a date range and the current selections
 * into a query map for loadRows, and also keeps a display copy in printCriteria with the dates
 * formatted as text. createFilterPanel must run before doStuff or buildCriteria, because it
 * creates the two combos those methods fill and read. doStuff creates the report interface that
 * generateReport and printReport pass to ReportManager, so it must run before them.
 */
package ro.ixsanix.users.gui;

import unnamed.SharedHelpers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jxl.write.WriteException;

import ro.ixsanix.utils.reports.AbstractReportPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.UserLogRowFactory;
import unnamed.DeleteButtonListener;
import unnamed.ExportCallback;
import unnamed.UserLogInterface;
import unnamed.CriteriaKeys;
import unnamed.ColumnWidths;
import unnamed.ExcelExporter;
import unnamed.Settings;
import unnamed.ReportInterface;
import unnamed.ObjectTableModel;
import unnamed.Labels;
import unnamed.ReportManager;

public class UserLogReport extends AbstractReportPanel {
    /**
     * Created in doStuff; generateReport and printReport pass it to ReportManager, so doStuff must
     * have run first.
     */
    private ReportInterface reportInterface;
    public static final String[] columnNames = {Labels.utilizator, Labels.data, Labels.operatie};
    /**
     * Display copy of the latest filters, with dates as formatted text; it lasts across
     * buildCriteria calls and is read by exportToFile and getPrintCriteria.
     */
    private Hashtable printCriteria = new Hashtable();
    protected JComboBox waiters;
    protected JComboBox tipOperatie;

    @Override
    public final Hashtable buildCriteria(Date fromDate, Date toDate) {
        // A new map is built on each call and holds the raw Date objects for loadRows; only the
        // print map is reused.
        Hashtable criteria = new Hashtable();
        criteria.put(CriteriaKeys.FROM_DATE, fromDate);
        criteria.put(CriteriaKeys.TO_DATE, toDate);
        printCriteria.put(CriteriaKeys.FROM_DATE, Formatters.DATE_AND_TIME_AND_SECONDS_HUMAN_FORMAT.format(fromDate));
        printCriteria.put(CriteriaKeys.TO_DATE, Formatters.DATE_AND_TIME_AND_SECONDS_HUMAN_FORMAT.format(toDate));

        Object item = waiters.getSelectedItem();
        // Any selection that is not an Agent adds no agent key, so the query is not limited to one
        // operator.
        if (item instanceof Agent) {
            criteria.put(CriteriaKeys.AGENT, item);
            printCriteria.put(CriteriaKeys.AGENT, item);
        } else {
            // The print map outlives each call, so a filter that is now unset must be removed or
            // the previous value would still appear in exports.
            printCriteria.remove(CriteriaKeys.AGENT);
        }

        // The chosen text is used as the filter value exactly as listed, trailing space included.
        if(SharedHelpers.anythingButAllSelected(tipOperatie)) {
            String tip = (String)tipOperatie.getSelectedItem();
            criteria.put(CriteriaKeys.TIP_OPERATIE, tip);
            printCriteria.put(CriteriaKeys.TIP_OPERATIE, tip);
        } else {
            printCriteria.remove(CriteriaKeys.TIP_OPERATIE);
        }

        return criteria;
    }

    @Override
    public final JPanel createFilterPanel() {
        JPanel filterPanel = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 0;
        gbc.gridx = 0;

        // The label column takes no spare width; the combo in the next column takes it through
        // weightx 1.0.
        gbc.weightx = 0.0;
        filterPanel.add(new JLabel(Labels.operator), gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        waiters = new JComboBox();
        filterPanel.add(waiters, gbc);

        gbc.gridy++;
        gbc.gridx = 0;
        gbc.weightx = 0.0;
        filterPanel.add(new JLabel(Labels.tipOperatie), gbc);
        gbc.gridx++;
        gbc.weightx = 1.0;
        tipOperatie = new JComboBox();
        filterPanel.add(tipOperatie, gbc);

        return filterPanel;
    }

    /**
     * Items are appended without clearing the combo, so each call adds the full list again;
     * doStuff is the caller here.
     */
    protected void populateOperationTypes() {
        tipOperatie.addItem("All");
        tipOperatie.addItem("Incasat ");
        tipOperatie.addItem("Bon marcaj ");
        tipOperatie.addItem("Nota ");
        tipOperatie.addItem("Intermediara ");
        tipOperatie.addItem("Proforma ");
        tipOperatie.addItem("Retiparire nota ");
        tipOperatie.addItem("Retur ");
        tipOperatie.addItem("Seara ");
        tipOperatie.addItem("X ");
        tipOperatie.addItem("Sters nota ");
        tipOperatie.addItem("Transfer ");
        tipOperatie.addItem("Sters rezervare ");
        tipOperatie.addItem("Sters sosire ");
        tipOperatie.addItem("Sters cazare ");
        tipOperatie.addItem("Tiparire factura ");
        tipOperatie.addItem("Modificare factura ");
        tipOperatie.addItem("Factura temporara ");
        tipOperatie.addItem("Anulare factura ");
    }

    @Override
    public final ObjectTableModel createTableModel() {
        // Stores the model in the inherited tm as well as returning it; the three widths match the
        // three column names.
        tm = new ObjectTableModel(columnNames, ColumnWidths.create(3), new UserLogRowFactory());
        return tm;
    }

    @Override
    public final Comparator getColumnComparator(int index) {
        return null;
    }

    @Override
    public final JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 0;
        gbc.gridx = 0;

        // The delete button is added only when the showStergereButtons setting is true; otherwise
        // an empty panel is returned.
        if (Settings.getInstance().getBoolean("showStergereButtons")) {
            JButton stergere = new JButton(Labels.sterge);
            stergere.addActionListener(new DeleteButtonListener(this, this));
            stergere.setMargin(new Insets(1, 1, 1, 1));
            buttonPanel.add(stergere, gbc);
        }

        return buttonPanel;
    }

    @Override
    public void doStuff() {
        reportInterface = new UserLogInterface(this);
        SharedHelpers.replaceItemsForCombo(waiters, AgentManager.getInstance().getAgents(), true);
        populateOperationTypes();
    }

    @Override
    public String getName() {
        return Labels.actiuniUtilizatori;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void exportToFile(File file) {
        try {
            // Both failure types are only logged, so the caller gets no sign that the file was not
            // written.
            ExcelExporter.export(file, data, new ExportCallback(this), printCriteria);
        } catch (IOException e) {
            Logger.logException(this, e);
        } catch (WriteException e2) {
            Logger.logException(this, e2);
        }
    }

    @Override
    public final void generateReport() {
        ReportManager.getInstance().generate(this, reportInterface, data);
    }

    @Override
    public final void printReport() {
        // The local String hides the inherited data field, so this.data is needed to pass the
        // loaded rows.
        String data = ReportManager.getInstance().buildReportText(this.data, reportInterface);
        ReportManager.getInstance().print(data);
    }

    @Override
    public final Vector loadRows(Hashtable criteria) {
        return AgentManager.getInstance().getUserLog(criteria);
    }

    /**
     * Returns the instance's own print map, not a copy, so changes made through it show up in
     * later exports.
     */
    public static Hashtable getPrintCriteria(UserLogReport report) {
        return report.printCriteria;
    }
}
