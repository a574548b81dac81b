/*
 * Prints the saved transfer using form 2. It first checks that the user holds at least one of
 * three form-2 rights, that a saved transfer with a document number is loaded, and that the date
 * and time inputs parse. It then hands the item vector, the destination and source stock names,
 * the "societate" setting, the date and the document number as text to StockLogic.printForm. The
 * first two checks warn the user when they fail, while a failed date parse ends the action
 * silently.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JPanel;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class PrintTransferFormTwoListener implements ActionListener {

   private JPanel parentPanel;
   private AddTransferPanel transferPanel;

   public PrintTransferFormTwoListener(AddTransferPanel transferPanel, JPanel parentPanel) {
      this.transferPanel = transferPanel;
      this.parentPanel = parentPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      if (!AddTransferPanel.hasFormTwoRightA(this.transferPanel) &&
            !AddTransferPanel.hasFormTwoRightB(this.transferPanel) &&
            !AddTransferPanel.hasFormTwoRightC(this.transferPanel)) {
         Dialogs.showWarning(this.parentPanel,
               ColumnWidths.format(Labels.drepturiInsuficienteAdaugare, new String[] {}),
               Labels.nuPotContinua);
         return;
      }

      // Printing requires a loaded transfer whose document number is not null; otherwise the user
      // is told to save first. The null check on the transfer comes first, so documentNumber is
      // never read on a null transfer.
      if (AddTransferPanel.getCurrentTransfer(this.transferPanel) == null ||
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber == null) {
         Dialogs.showWarning(AddTransferPanel.getParentFrame(this.transferPanel),
               "Intai salvati, apoi tipariti", Labels.nuPotContinua);
         return;
      }

      Date transferDate;
      // The date comes from the current inputs rather than from the stored transfer, so a change
      // made after saving is printed.
      if ((transferDate = DateUtils.parseDate(
            AddTransferPanel.getParentFrame(this.transferPanel),
            AddTransferPanel.getDateInput(this.transferPanel),
            AddTransferPanel.getTimeInput(this.transferPanel))) == null) {
         return;
      }

      // The stock names printed are those currently selected in the two boxes.
      AddressExtraDetails fromStock =
            (AddressExtraDetails) AddTransferPanel.getFromStockBox(this.transferPanel).getSelectedItem();
      AddressExtraDetails toStock =
            (AddressExtraDetails) AddTransferPanel.getToStockBox(this.transferPanel).getSelectedItem();

      // The destination name is passed before the source name. The trailing 2 selects the form,
      // and the document number is turned into text by string concatenation.
      AddTransferPanel.getStockLogic(this.transferPanel).printForm(
            AddTransferPanel.getItemsModel(this.transferPanel).data,
            toStock.name, fromStock.name,
            Settings.getInstance().get("societate", null),
            transferDate,
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber + "",
            2);
   }
}
