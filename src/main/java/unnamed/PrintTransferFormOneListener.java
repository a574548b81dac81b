/*
 * Prints the saved transfer using form 1. It first checks that the user holds at least one of
 * three print rights, that a saved transfer with a document number is loaded, and that the date
 * and time inputs parse. It then passes the item vector, the destination and source stock names,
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

public final class PrintTransferFormOneListener implements ActionListener {

   private JPanel parentPanel;
   private AddTransferPanel transferPanel;

   public PrintTransferFormOneListener(AddTransferPanel transferPanel, JPanel parentPanel) {
      this.transferPanel = transferPanel;
      this.parentPanel = parentPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      if (!AddTransferPanel.hasFormOneRightA(this.transferPanel) &&
            !AddTransferPanel.hasFormOneRightB(this.transferPanel) &&
            !AddTransferPanel.hasFormOneRightC(this.transferPanel)) {
         Dialogs.showWarning(this.parentPanel,
               ColumnWidths.format(Labels.drepturiInsuficienteAdaugare, new String[] {}),
               Labels.nuPotContinua);
         return;
      }

      // A form with no loaded transfer, or a loaded transfer with a null document number, cannot
      // be printed and the user is told to save first. Short-circuit evaluation keeps
      // documentNumber from being read on a null transfer.
      if (AddTransferPanel.getCurrentTransfer(this.transferPanel) == null ||
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber == null) {
         Dialogs.showWarning(AddTransferPanel.getParentFrame(this.transferPanel),
               "Intai salvati, apoi tipariti", Labels.nuPotContinua);
         return;
      }

      Date transferDate;
      // The date is read again from the inputs at print time rather than taken from the stored
      // transfer, so a change made after saving appears on the printout.
      if ((transferDate = DateUtils.parseDate(
            AddTransferPanel.getParentFrame(this.transferPanel),
            AddTransferPanel.getDateInput(this.transferPanel),
            AddTransferPanel.getTimeInput(this.transferPanel))) == null) {
         return;
      }

      // Both stocks are also taken from the current box selections, not from the saved transfer.
      AddressExtraDetails fromStock =
            (AddressExtraDetails) AddTransferPanel.getFromStockBox(this.transferPanel).getSelectedItem();
      AddressExtraDetails toStock =
            (AddressExtraDetails) AddTransferPanel.getToStockBox(this.transferPanel).getSelectedItem();

      // The destination name comes before the source name. The final 1 selects the form, and
      // documentNumber + "" turns the number into text.
      AddTransferPanel.getStockLogic(this.transferPanel).printForm(
            AddTransferPanel.getItemsModel(this.transferPanel).data,
            toStock.name, fromStock.name,
            Settings.getInstance().get("societate", null),
            transferDate,
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber + "",
            1);
   }
}
