/*
 * Supplies the action buttons and popup menu of the table screen on top of TableActionsBase. Each
 * create method builds one JButton or menu item, labels it, and hands this panel to a listener
 * that carries out the action. The popup menu holds a fixed set of items plus optional ones driven
 * by ProfileSettings flags, the load option in logic, and the operator's role. Any exception while
 * building the menu is logged, and the menu is still returned with the items added before it.
 */
package unnamed;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class TableActionsPanel extends TableActionsBase
//=============================================================
{

  public TableActionsPanel(
    RestLogic logic,
    TouchMain2 m,
    ProfileSettings profile,
    Vector masa,
    boolean makeSelection,
    boolean fromTables ,
    String preselection)
  //-------------------------------------------------------------------------------------------
  {
    // All arguments pass unchanged to TableActionsBase; the logic, config and table fields used
    // below are inherited from it.
    super(logic, m ,profile,  masa, makeSelection, fromTables, preselection);
  }    
  
  /**
   * Creates the button for referral tickets
   * @return 
   */
  @Override
  public final JButton createTicketButton()
  {    
    // The HTML label breaks the caption over two centred lines.
    final JButton ticketPatient = new JButton("<html><center>Bilet<br>trimitere</center></html>");
    ticketPatient.addActionListener(new TicketButtonListener(this));
    return ticketPatient;
  }  
  
  @Override
  public final JButton createInvoiceButton()  
  {
    final JButton result = new JButton(Labels.factura);
    // This panel fills both constructor arguments.
    result.addActionListener(new InvoiceButtonListener(this, this));
    return result;
  }
  
  /**
   * Panel specific updates
   */
  @Override
  public final void onUpdate()
  {    
  }  
  /**
   * The text label for the back button
   * @return
   */
  @Override
  public final String getBackLabel()
  //-----------------------------------------------------------------------------
  {
    return Labels.inapoi;
  }

  /**
   * Creates the button for the patient history
   * @return
   */
  @Override
  public final JButton createHistoryButton()
  //--------------------------------------------------------------------------------
  {
    // Like the ticket button, the history caption uses HTML to split over two centred lines.
    final JButton openRecord = new JButton("<html><center>Istoric<br>pacient</center></html>");
    openRecord.addActionListener(new HistoryButtonListener(this));
    return openRecord;
  }  

  /**
   * Creeaza butonul pentru pacient
   * @return 
   */
  @Override
  public final JButton createPatientButton()
  //--------------------------------------------------------------------------------
  {
    final JButton patient = new JButton("Pacient");
    // One PatientEditor is created per call and handed to the listener together with this panel.
    final PatientEditor editor = new PatientEditor();
    patient.addActionListener(new PatientButtonListener(this, editor));
    return patient;
  }  
  
  /**
   * Creates the analyses button
   * @return
   */
  @Override
  public final JButton createAnalysisButton()
  //---------------------------------------------------------------------------
  {
    final JButton result = new JButton("Analize");
    result.addActionListener(new AnalysisButtonListener(this, this));
    return result;
  }
  
  /**
   * Generates the popup menu
   * @return
   */
  @Override
  public final JPopupMenu createPopupMenu()
  //-------------------------------------------------------------------------------------
  {
    // scopeReference is the same object as this, so the listeners that take it receive this panel
    // in both arguments.
    final TableActionsPanel scopeReference = this;
    JMenuItem menuItem;
    
    // Menu items use the default font in bold, six points larger than the configured size; e.g. a
    // configured size of 14 gives 20.
    final Font fontMareMeniu = new Font(
      null,
      Font.BOLD,
      config.fontSize+6);
    
    
    //meniul popup
    final JPopupMenu buttonPopup = new JPopupMenu();
    try
    {
    
    //editare protocol  
      if(ProfileSettings.getInstance().protocolEnabled)
      {
        menuItem = new JMenuItem(Labels.protocol);
        menuItem.setFont(fontMareMeniu);
        buttonPopup.add(menuItem);
        menuItem.addActionListener(new ProtocolMenuListener(this));
      }    
      
      //incarca nota existenta
      if(logic.options.isLoadEnabled())
      {
        menuItem = new JMenuItem(Labels.incarcaCasa);
        buttonPopup.add(menuItem);
        menuItem.setFont(fontMareMeniu);
        menuItem.addActionListener(new LoadNoteMenuListener(this, scopeReference));
      }  
  
      // Recalculating the note is always offered, regardless of any setting.
      menuItem = new JMenuItem(Labels.recalculeazaNota);
      buttonPopup.add(menuItem);
      menuItem.setFont(fontMareMeniu);
  
      menuItem.addActionListener(new RecalculateMenuListener(this));
  
      // The proforma and intermediary entries each depend on their own flag, read from
      // ProfileSettings.getInstance() rather than from the profile passed to the constructor.
      if(ProfileSettings.getInstance().proformaEnabled)
      {
        menuItem = new JMenuItem(Labels.proforma);
        buttonPopup.add(menuItem);
        menuItem.setFont(fontMareMeniu);
        //construim obiectul care pune pe tipar nota provizorie
        menuItem.addActionListener(new ProformaMenuListener(this));
      }
  
      if(ProfileSettings.getInstance().intermediaryEnabled)
      {
        menuItem = new JMenuItem(Labels.intermediara);
        buttonPopup.add(menuItem);
        menuItem.setFont(fontMareMeniu);
        menuItem.addActionListener(new IntermediaryMenuListener(this));
      }
  
      // The invoice, fidelity and promotion entries are always present, after whichever optional
      // entries above were enabled.
      menuItem = new JMenuItem(Labels.factura);
      buttonPopup.add(menuItem);
      menuItem.setFont(fontMareMeniu);
      menuItem.addActionListener(new InvoiceMenuListener(this, scopeReference));
      
      menuItem = new JMenuItem(Labels.fidelitate);
      menuItem.setFont(fontMareMeniu);
      buttonPopup.add(menuItem);
      menuItem.addActionListener(new FidelityMenuListener(this, scopeReference));

      menuItem = new JMenuItem(Labels.promotie);
      menuItem.setFont(fontMareMeniu);
      buttonPopup.add(menuItem);
      menuItem.addActionListener(new PromotionMenuListener(this));
      
      
      // The operator change entry is added only when the user found for the table's operatorId has
      // role 1. If that lookup throws, the exception is caught below and the work sheet, documents
      // and notes entries are not added.
      if(logic.getUser(table.operatorId).role==1)
      {
        //optiunea de transfer
        menuItem = new JMenuItem("Schimba operator");
        menuItem.setFont(fontMareMeniu);
        buttonPopup.add(menuItem);
        menuItem.addActionListener(new ChangeOperatorMenuListener(this, scopeReference));
      }
     
      // impresie non fiscala
      menuItem = new JMenuItem("Tipareste foaie lucru");
      buttonPopup.add(menuItem);
      menuItem.setFont(fontMareMeniu);
      menuItem.addActionListener(new WorkSheetMenuListener(this, scopeReference));
      
      //generare documente
      menuItem = new JMenuItem("Generare documente");
      buttonPopup.add(menuItem);
      menuItem.setFont(fontMareMeniu);
      menuItem.addActionListener(new DocumentsMenuListener(this, scopeReference));
      
      //observatii
      if(ProfileSettings.getInstance().patientNotesEnabled)
      {
        menuItem = new JMenuItem("Observatii pacient");
        menuItem.setFont(fontMareMeniu);
        buttonPopup.add(menuItem);
        menuItem.addActionListener(new PatientNotesMenuListener(this, scopeReference));
      }
     
    

    }
    catch(Exception ex)
    {
      // Logging instead of rethrowing means a failure leaves a shorter menu rather than no menu.
      Logger.logException(
          this,
          ex);
    }
    
    return buttonPopup;    
    
  }

  

  
}
