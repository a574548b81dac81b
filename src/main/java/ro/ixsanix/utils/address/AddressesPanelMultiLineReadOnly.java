/*
 * Shows a client's addresses as a one-column read-only table with a button for adding a new
 * address. Rows come from two lists: fromDB, loaded through AddressDao, and the public added list
 * that other code appends to. configureTable merges them into allVisible, which loadRows hands to
 * the base table. Any change to either list or to an item's modified flag shows only after
 * configureTable runs, directly or through refreshPanel.
 */
package ro.ixsanix.utils.address;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

import unnamed.AddressHeaderTableModel;
import unnamed.AddAddressListener;
import unnamed.AddressRowMouseListener;
import unnamed.AddressFilter;
import unnamed.AddressHolder;
import unnamed.AddressListItem;
import unnamed.ObjectTableModel;
import unnamed.AddressDao;

public class AddressesPanelMultiLineReadOnly extends AbstractListPanel {
  Vector<AddressListItem> fromDB = new Vector<AddressListItem>();

  public Vector<AddressListItem> added = new Vector<AddressListItem>();

  public Vector<AddressListItem> allVisible = new Vector<AddressListItem>();

  @Override
  public void doStuff() {
    setBorder(new TitledBorder("Adrese"));
    initialize();
    table.addMouseListener(new AddressRowMouseListener(this, this));
  }

  public final void configureTable() {
    // Rebuilds the list from scratch each time, with database rows before added rows, and drops
    // any item whose modified flag is set; the same vector instance is reused because loadRows
    // returns it directly.
    allVisible.clear();
    for (final AddressListItem adresaRow : fromDB) {
      if (!adresaRow.modified) {
        allVisible.add(adresaRow);
      }
    }
    for (final AddressListItem adresaRow : added) {
      if (!adresaRow.modified) {
        allVisible.add(adresaRow);
      }
    }
    reloadData();
  }

  @Override
  public final ObjectTableModel createTableModel() {
    // The table model is kept in tm as well as returned, with one String column whose header text
    // is shown to the user.
    tm = new ObjectTableModel(
        new String[] { "Adrese - dublu click pentru modificare" },
        new Class[] { String.class }, new AddressHeaderTableModel());
    return tm;
  }

  @Override
  public final JPanel createBottomPanel() {
    JPanel bottomPanel = new JPanel(new MigLayout("", "grow"));
    JButton btnContactNou = new JButton("Adresa noua");
    btnContactNou.addActionListener(new AddAddressListener(this));
    bottomPanel.add(btnContactNou, "grow,wrap");
    return bottomPanel;
  }

  @Override
  public final Vector loadRows() {
    return allVisible;
  }

  public final void loadFromDatabase(final Client client) {
    // Both lists are replaced, so rows added earlier are dropped on every load; with a null client
    // the table ends up empty.
    fromDB = new Vector<AddressListItem>();
    added = new Vector<AddressListItem>();
    if (client != null) {
      fromDB = AddressDao.loadAddresses(client);
    }
    configureTable();
  }

  /**
   * Searches database rows and then added rows, in that order, and unlike configureTable it also
   * returns items marked modified.
   */
  public final List<AddressHolder> findMatching(AddressFilter filter) {
    final List<AddressHolder> result = new ArrayList<AddressHolder>();
    add(filter, fromDB, result);
    add(filter, added, result);
    return result;
  }

  private static void add(final AddressFilter filter, final List<AddressListItem> list, final List<AddressHolder> result) {
    for (final AddressListItem addressListItem : list) {
      if (filter.matches(addressListItem)) {
        result.add(addressListItem);
      }
    }
  }

  public static void refreshPanel(final AddressesPanelMultiLineReadOnly addressesPanel) {
    addressesPanel.configureTable();
  }

  public static JTable getTable(final AddressesPanelMultiLineReadOnly addressesPanel) {
    return addressesPanel.table;
  }

}
