/*
 * Builds the referral ticket entry form as a two-column grid of labels and fields, one row per
 * item, followed by a full-width upload button and a Save/Cancel row. The fields stay
 * package-visible because the listeners attached here read and write them. The diagnostic focus
 * listener fills the name, the upload listener sets idFile, and the save and cancel listeners set
 * save and close dialog. The getters return the current payer and package selections as ids.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;

public class TicketFormPanel extends JPanel
//=======================================
{
  ProductComboBox platitori;
  private ComboModel platitoriComboModel;
  JComboBox pachete;
  JTextField serie;
  JTextField numar;
  JTextField codDiagnostic;
  JTextField denDiagnostic;
  JTextField codParafa;
  JTextField codAsigurat;
  private JButton ataseazaScan;
  private JButton okButton;
  private JButton cancelButton;
  /**
   * Not created here; the save and cancel listeners close it only when something has set it.
   */
  JDialog dialog;
  /**
   * True only after all of the save listener's checks pass; the cancel listener sets it to false.
   */
  boolean save;
  boolean edit;
  int idBiletTrimitere;
  /**
   * Holds whatever the upload listener's uploadFile call returned for the chosen file.
   */
  int idFile;
  
  public TicketFormPanel()
  {
    setLayout(new GridBagLayout());
    
    GridBagConstraints constraints;
    int linie;
    
    constraints = new GridBagConstraints();
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(2,2,2,2);
    constraints.weightx= 1;
    constraints.weighty= 1;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.anchor= GridBagConstraints.CENTER;
    
    // The panel itself is passed to the save listener as the owner of its message dialogs.
    final TicketFormPanel form = this;
    linie=0;
    // Each row sets gridy to the next linie value and places its label at gridx 0 and its field at
    // gridx 1.
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Platitor"),constraints);
    constraints.gridx++;
    
    platitoriComboModel = new ComboModel(DataService.getInstance().getPayers());
    platitori = new ProductComboBox(platitoriComboModel, true);
    // The prototype value sets the combo's width from a 33-character string instead of from the
    // payer names.
    platitori.setPrototypeDisplayValue("111111111111111111111111111111111");
    add(platitori,constraints);
    //repeta
    platitoriComboModel.setItems(DataService.getInstance().getPayers());
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Pachete CAS"),constraints);
    constraints.gridx++;
    
    pachete = new JComboBox();
    SharedHelpers.replaceItemsForCombo(pachete, DataService.getInstance().getPackages(), false);
    add(pachete,constraints);    
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Serie"),constraints);
    constraints.gridx++;
    serie = new JTextField(10);
    add(serie,constraints);
    
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Numar"),constraints);
    constraints.gridx++;
    numar = new JTextField(10);
    add(numar,constraints);
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Cod diagnostic"),constraints);
    constraints.gridx++;
    codDiagnostic = new JTextField(10);
    add(codDiagnostic,constraints);    
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Diagnostic"),constraints);
    constraints.gridx++;
    denDiagnostic = new JTextField(10);
    add(denDiagnostic,constraints);

    
    codDiagnostic.addFocusListener(new DiagnosticCodeFocusListener(this));
    
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Cod parafa"),constraints);
    constraints.gridx++;
    codParafa = new JTextField(10);
    add(codParafa,constraints);      

    
  
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    add(new JLabel("Cod asigurat"),constraints);
    constraints.gridx++;
    codAsigurat = new JTextField(10);
    add(codAsigurat,constraints);    
    
    
    constraints.gridx=0;
    linie++;
    constraints.gridy=linie;
    // The upload button spans both columns; gridwidth goes back to 1 right after, so Save and
    // Cancel get one column each.
    constraints.gridwidth=2;    
    ataseazaScan = new JButton("Incarca biletul");
    add(ataseazaScan, constraints);
    
    ataseazaScan.addActionListener(new AttachScanListener(this));
    constraints.gridwidth=1;
    
    
    linie++;
    constraints.gridy=linie;
    constraints.gridx=0;
    okButton = new JButton(Labels.salveaza);
    add(okButton,constraints);
    
    okButton.addActionListener(new SaveTicketListener(this, form));
    
    constraints.gridx++;
    cancelButton = new JButton(Labels.renunta);
    add(cancelButton,constraints);
    
    cancelButton.addActionListener(new CancelTicketListener(this));
  }
  
  /**
   * Returns the platitor
   * @return 
   */
  public final int getPayerId()
  {
    // Needs a selected payer: with none, getSelectedItem returns null and getId throws
    // NullPointerException.
    return ((Client) platitori.getSelectedItem()).getId();
  }
  
  /**
   * Return empty text
   * @return 
   */
  public static String emptyText()
  {
    return "";
  }
  
  /**
   * Returns package
   * @return 
   */
  public final int getPackageId()
  {
    // The same precondition holds for the package combo, whose selected item must be a Product.
    return ((Product)pachete.getSelectedItem()).getId();
  }
}
