/*
 * Shows a transfer dialog between two ProductGroups. The left table lists the sales of source's
 * order and the right table those of dest's order. The >> and << buttons move every listed sale to
 * the other side through logic.moveSale and then call reload, which refetches both orders' sales
 * and refreshes both tables. salesHash and tmHash are keyed by the JTable instances and link each
 * table to its current sale vector and its model. The move listeners read salesHash directly.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

public final class SalesPanel extends AdministrationDialog {
    RestLogic logic;
    ProductGroup source;
    ProductGroup dest;
    /**
     * Holds the vector last shown in each table and is replaced on every reload.
     */
    Hashtable salesHash = new Hashtable();
    /**
     * Filled by createTable. reload needs it to reach each table's model.
     */
    private Hashtable tmHash = new Hashtable();
    JTable leftTable;
    JTable rightTable;

    public SalesPanel(RestLogic logic, ProductGroup source, ProductGroup dest) {
        super("Transfer " + source + " -> " + dest);
        this.logic = logic;
        this.source = source;
        this.dest = dest;
        this.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridx = 0;
        gbc.gridy = 0;
        // Both tables are created before reload runs, because reload looks up their models in
        // tmHash.
        leftTable = this.createTable(this.source, this.dest);
        JScrollPane pane = new JScrollPane(leftTable);
        this.add(pane, gbc);
        gbc.gridx++;
        // source and dest are swapped here, so the right table's mouse listener treats dest as its
        // own side.
        rightTable = this.createTable(this.dest, this.source);
        pane = new JScrollPane(rightTable);
        this.add(pane, gbc);
        gbc.gridy++;
        gbc.gridx = 0;
        JButton leftToRight = new JButton(">>");
        leftToRight.addActionListener(new MoveRightListener(this));
        this.add(leftToRight, gbc);
        gbc.gridx++;
        JButton rightToLeft = new JButton("<<");
        rightToLeft.addActionListener(new MoveLeftListener(this));
        this.add(rightToLeft, gbc);
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        JButton ok = new JButton("OK");
        ok.addActionListener(new CloseDialogListener(this));
        ok.setForeground(Color.RED);
        this.add(ok, gbc);
        // Rows are loaded before pack, so the packed size reflects the data. The constructor also
        // shows the dialog.
        this.reload();
        this.pack();
        this.positionRelativeToOwner(2d, 2d);
        this.setVisible(true);
    }

    /**
     * Each table gets its own model, registered in tmHash, and a mouse listener bound to the given
     * side order.
     */
    private JTable createTable(ProductGroup source, ProductGroup dest) {
        ObjectTableModel tableModel = new ObjectTableModel(new String[]{Labels.produs, Labels.cantitate},
                new Class[]{String.class, String.class}, new SalesTableModel());
        final JTable table = new JTable(tableModel);
        tmHash.put(table, tableModel);
        table.addMouseListener(new SalesTableMouseListener(this, table, source, dest));
        ColorUtils.styleTable(table, ProfileSettings.getInstance().tableColor);
        return table;
    }

    /**
     * Fetches each group's current order and lists its sales. It replaces both vectors in
     * salesHash and both models' rows, so after a move the tables and the move listeners see the
     * same data.
     */
    final void reload() {
        final Order sourceOrder = logic.getOrder(source);
        final Vector sourceSales = logic.listSales(sourceOrder.getId(), false, -1, new IdentityFinder());
        salesHash.put(leftTable, sourceSales);
        ObjectTableModel tableModel = (ObjectTableModel) tmHash.get(leftTable);
        tableModel.setRows(sourceSales);
        final Order destOrder = logic.getOrder(dest);
        final Vector destSales = logic.listSales(destOrder.getId(), false, -1, new IdentityFinder());
        salesHash.put(rightTable, destSales);
        tableModel = (ObjectTableModel) tmHash.get(rightTable);
        tableModel.setRows(destSales);
    }
}
