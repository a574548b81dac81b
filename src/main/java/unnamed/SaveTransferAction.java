/*
 * Handles the save button of the transfer form by reading the date and time, the source and
 * destination stocks, the transfer type and the discount flag, then creating a new transfer or
 * updating the one being edited. Every check that fails either shows a warning or simply returns,
 * and in both cases nothing is written. A new transfer needs at least one of three create rights
 * and takes its document number either from the user or from an internal register. An edit needs
 * one of two update rights. After a successful write the form is cleared; after an edit the panel
 * also drops the loaded transfer and refreshes its list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.AddTransferPanel;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Validators;

public final class SaveTransferAction implements ActionListener {

   private JPanel parentPanel;
   private AddTransferPanel transferPanel;

   public SaveTransferAction(AddTransferPanel transferPanel, JPanel parentPanel) {
      this.transferPanel = transferPanel;
      this.parentPanel = parentPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      Date transferDate;
      // A null result from parseDate ends the action before any stock lookup or write, and this
      // method shows no warning of its own.
      if ((transferDate = DateUtils.parseDate(
            AddTransferPanel.getParentFrame(transferPanel),
            AddTransferPanel.getDateInput(this.transferPanel),
            AddTransferPanel.getTimeInput(this.transferPanel))) == null) {
         return;
      }

      AddressExtraDetails fromStock =
            (AddressExtraDetails) AddTransferPanel.getFromStockBox(this.transferPanel).getSelectedItem();
      AddressExtraDetails toStock =
            (AddressExtraDetails) AddTransferPanel.getToStockBox(this.transferPanel).getSelectedItem();

      // The stocks are compared by id rather than by object, so two entries with the same id in
      // the two boxes also block the save.
      if (fromStock.id == toStock.id) {
         Dialogs.showWarning(AddTransferPanel.getParentFrame(this.transferPanel),
               "Magaziile trebuie sa fie distincte", Labels.nuPotContinua);
         return;
      }

      String typeLabel = (String) AddTransferPanel.getTransferTypeBox(this.transferPanel).getSelectedItem();
      AddTransferPanel.getStockLogic(this.transferPanel);
      // The label chosen in the type box is mapped to the numeric type id that is stored with the
      // transfer.
      int typeId = StockLogic.lookupTypeId(typeLabel);
      boolean isDiscount =
            AddTransferPanel.getDiscountCheckBox(this.transferPanel).isSelected();

      // A null current transfer means the form holds a new transfer; otherwise it holds a loaded
      // transfer and the update branch runs.
      if (AddTransferPanel.getCurrentTransfer(this.transferPanel) == null) {
         if (!AddTransferPanel.hasCreateRightOne(this.transferPanel) &&
               !AddTransferPanel.hasCreateRightTwo(this.transferPanel) &&
               !AddTransferPanel.hasCreateRightThree(this.transferPanel)) {
            Dialogs.showWarning(this.parentPanel,
                  ColumnWidths.format(Labels.drepturiInsuficienteAdaugare, new String[] {}),
                  Labels.nuPotContinua);
            return;
         }

         int documentNumber;
         // With manual numbering the text must pass Validators.correctInteger, so Integer.valueOf
         // below only ever sees text that passed that check; a failing text stops the save with a
         // warning.
         if (ProfileSettings.getInstance().useManualDocumentNumber) {
            String docStr;
            if (!Validators.correctInteger(docStr = AddTransferPanel.getDocumentNumberField(this.transferPanel).getText())) {
               Dialogs.showWarning(ColorUtils.ownerFrame, "Nu ati introldus numarul de document", Labels.eroare);
               return;
            }
            documentNumber = Integer.valueOf(docStr);
         } else {
            // With automatic numbering the next number comes from the register identified by the
            // key and nume of BON_TRANSFER_INTERN.
            documentNumber = RegistryService.getInstance()
                        .nextNumber(RestLogic.RegistreInterne.BON_TRANSFER_INTERN.key,
                              RestLogic.RegistreInterne.BON_TRANSFER_INTERN.nume);
         }

         // The item vector of the table model is passed as it stands, together with the remarks
         // and rate fields and the logged-in user.
         AddTransferPanel.getStockLogic(this.transferPanel).addTransfer(
               fromStock.id, toStock.id,
               new Timestamp(transferDate.getTime()),
               AddTransferPanel.getItemsModel(this.transferPanel).data,
               AddTransferPanel.getRemarksField(this.transferPanel),
               AddTransferPanel.getRateField(this.transferPanel),
               typeId, isDiscount, documentNumber, AdministrationPanel.currentUser);
         // The form is cleared only after addTransfer returns; if that call throws, the user's
         // entries stay on screen.
         AddTransferPanel.clearForm(this.transferPanel);
      } else {
         if (!AddTransferPanel.hasUpdateRightOne(this.transferPanel) &&
               !AddTransferPanel.hasUpdateRightTwo(this.transferPanel)) {
            Dialogs.showWarning(this.parentPanel,
                  ColumnWidths.format(Labels.drepturiInsuficienteAdaugare, new String[] {}),
                  Labels.nuPotContinua);
            return;
         }

         // The update passes the transferId and previousStockId of the loaded transfer alongside
         // the newly chosen stocks, and gives the parent panel to the logic as its owner
         // component.
         AddTransferPanel.getStockLogic(this.transferPanel).updateTransfer(
               AddTransferPanel.getCurrentTransfer(this.transferPanel).transferId,
               AddTransferPanel.getCurrentTransfer(this.transferPanel).previousStockId,
               fromStock.id, toStock.id,
               new Timestamp(transferDate.getTime()),
               AddTransferPanel.getItemsModel(this.transferPanel).data,
               AddTransferPanel.getRemarksField(this.transferPanel),
               AddTransferPanel.getRateField(this.transferPanel),
               typeId, isDiscount, this.parentPanel);
         // Order matters here: clear the inputs, then drop the loaded transfer so the next save
         // creates a new one, then refresh the list so it shows the edited transfer.
         AddTransferPanel.clearForm(this.transferPanel);
         AddTransferPanel.resetCurrentTransfer(this.transferPanel);
         AddTransferPanel.getListRefresher(this.transferPanel).refresh();
      }
   }
}
