/*
 * Base for Swing panels that edit one record. A subclass supplies the form through
 * createContentPanel and an optional leading button, then calls buildLayout, which stacks the form
 * above a titled row of save, delete, reset and back buttons. Each button gets a listener built
 * with this panel, and the onSave, onDelete, onReset and onBack hooks are left to subclasses.
 * updateSaveButtonText needs buildLayout to have run first, because _saveButton is created there.
 */
package ro.ixsanix.utils.gui.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.BasePanel;
import unnamed.SaveActionListener;
import unnamed.DeleteActionListener;
import unnamed.ResetActionListener;
import unnamed.BackActionListener;
import unnamed.Labels;
import unnamed.AddEditAction;

public abstract class AbstractAddEditPanel extends BasePanel
{
  protected AddEditAction action;
  //butoanele
  private JButton _deleteButton = null;
  private JButton _saveButton = null;
  private JButton _resetButton = null;
  private JButton _backButton = null;

  /**
   * Left empty; this base panel adds no behaviour of its own here.
   */
  @Override
  public void doStuff()
  {
  }

  public final void setAction(AddEditAction action)
  {
    this.action = action;
  }

  /**
   * Any non-null selection shows Labels.salveaza; null restores Labels.adauga, the label
   * buildLayout gives the button at creation.
   */
  public final void updateSaveButtonText(Object selected)
  {
    if (selected != null)
      _saveButton.setText(Labels.salveaza);
    else
      _saveButton.setText(Labels.adauga);
  }

  public abstract JPanel createContentPanel();

  protected final void buildLayout()
  {
    // The form is created before any button exists, so createContentPanel cannot reach the
    // buttons.
    JPanel contentPanel = createContentPanel();

    //panelul de butoane
    JPanel buttonsPanel = new JPanel(new GridBagLayout());
    // One constraints object is reused for every button and only gridx changes, so all buttons
    // share row 0, keep their preferred size and stay centred.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0d;
    gridBagConstraints.weighty = 0d;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridx = 0;

    // optional extra button placed before the standard ones
    JButton extra = createLeadingButton();
    if (extra != null)
    {
      buttonsPanel.add(extra, gridBagConstraints);
      // Stepping by 2 leaves column 1 unused. With an extra button, save lands at gridx 2, delete
      // at 3, reset at 4 and back at 5; without one they take 0 to 3.
      gridBagConstraints.gridx += 2;
    }

    _saveButton = new JButton(Labels.adauga);
    _saveButton.addActionListener(new SaveActionListener(this));
    buttonsPanel.add(_saveButton, gridBagConstraints);

    gridBagConstraints.gridx++;
    _deleteButton = new JButton(Labels.sterge);
    _deleteButton.addActionListener(new DeleteActionListener(this));
    buttonsPanel.add(_deleteButton, gridBagConstraints);

    gridBagConstraints.gridx++;
    _resetButton = new JButton("Valori initiale");
    _resetButton.addActionListener(new ResetActionListener(this));
    buttonsPanel.add(_resetButton, gridBagConstraints);

    gridBagConstraints.gridx++;
    _backButton = new JButton(Labels.inapoi);
    _backButton.addActionListener(new BackActionListener(this));
    buttonsPanel.add(_backButton, gridBagConstraints);

    buttonsPanel.setBorder(new TitledBorder(Labels.actiuni));

    // The panel becomes a two-row grid: the form in row 0 with weighty 1 takes all spare height,
    // and the buttons in row 1 with weighty 0 keep their preferred height. Both rows fill the
    // width.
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
    //adauga
    layoutPanel.add(contentPanel, gridBagConstraints);
    //continuare
    gridBagConstraints.gridy++;
    gridBagConstraints.weighty = 0.0d;
    layoutPanel.add(buttonsPanel, gridBagConstraints);
  }

  /*
   * structura butoanele
   * */

  public abstract void onSave();

  public abstract void onDelete();

  public abstract void onReset();

  public abstract void onBack();

  /**
   * May return null, in which case no extra button is placed.
   */
  public abstract JButton createLeadingButton();
}
