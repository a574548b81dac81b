/*
 * Base for Swing panels that list records in a single-selection JTable. buildTable asks the
 * subclass for the table model and places the table, inside a scroll pane unless isScrollable is
 * false, above an optional bottom panel. It then fills the model from loadRows and applies
 * getColumnConfig when that returns a config. reloadData later refetches the rows into the same
 * model, and initialize builds without turning off auto-resize.
 */
package ro.ixsanix.utils.gui.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import unnamed.BasePanel;
import unnamed.TableConfigurator;
import unnamed.TableMouseListener;
import unnamed.ObjectTableModel;
import unnamed.TableColumnConfig;
import unnamed.ListAction;

public abstract class AbstractListPanel extends BasePanel
{
  public ListAction action;
  //instanta interfetei

  public ObjectTableModel tm;

  public abstract ObjectTableModel createTableModel();

  public JTable table;
  protected JScrollPane scrollPane;
  protected JPanel bottomPanel;

  protected final void initialize()
  {
    buildTable(false);
  }

  /**
   * Passing true turns column auto-resize off, so columns keep their own widths instead of being
   * squeezed to the view. Each call creates a new model and table and resets this panel's layout.
   */
  protected final void buildTable(boolean autoSize)
  {
    tm = createTableModel();
    table = new JTable(tm);
    if (autoSize)
    {
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Ends any cell edit in progress when the table loses focus, so a typed value is committed
    // before a click elsewhere.
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    table.addMouseListener(new TableMouseListener(this));

    GridBagConstraints gridBagConstraints;
    JPanel layoutPanel = this;
    layoutPanel.setLayout(new GridBagLayout());
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0d;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new Insets(2, 0, 2, 0);
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weighty = 1.0d;
    if (isScrollable())
    {
      scrollPane = new JScrollPane(table);
      layoutPanel.add(scrollPane, gridBagConstraints);
    }
    else
    {
      layoutPanel.add(table, gridBagConstraints);
    }

    // The bottom panel keeps its preferred height in row 1; only the table row grows vertically.
    gridBagConstraints.weighty = 0.0d;
    bottomPanel = createBottomPanel();
    if (bottomPanel != null)
    {
      gridBagConstraints.gridy++;
      layoutPanel.add(bottomPanel, gridBagConstraints);
    }

    // Rows are loaded only after the model is in the table, and the column config is applied after
    // the rows exist.
    tm.setRows(loadRows());
    configureTable();
  }

  /**
   * DESCRIEREA TABELEI DE INREGISTRARI
   */
  private void configureTable()
  {
    TableColumnConfig columnConfig = getColumnConfig();
    if (columnConfig != null)
    {
      TableConfigurator.apply(table, columnConfig);
    }
  }

  /**
   * Hides the panel while the model's rows are replaced, then shows it again. tm must already
   * exist, so buildTable has to have run.
   */
  public void reloadData()
  {
    setVisible(false);
    Vector rows = loadRows();
    tm.setRows(rows);
    setVisible(true);
  }

  public abstract JPanel createBottomPanel();

  /**
   * The default null leaves the table with its standard column setup.
   */
  protected TableColumnConfig getColumnConfig()
  {
    return null;
  }

  public abstract Vector loadRows();

  /**
   * Returning false places the table directly in the panel with no scroll pane.
   */
  public boolean isScrollable()
  {
    return true;
  }

  protected ObjectTableModel tableModel;
}
