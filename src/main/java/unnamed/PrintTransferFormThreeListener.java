/*
 * Prints the saved transfer using form 3. It first checks that the user holds at least one of
 * three form-3 rights, that a saved transfer with a document number is loaded, and that the date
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

public final class PrintTransferFormThreeListener implements ActionListener {

   private JPanel parentPanel;
   private AddTransferPanel transferPanel;

   public PrintTransferFormThreeListener(AddTransferPanel transferPanel, JPanel parentPanel) {
      this.transferPanel = transferPanel;
      this.parentPanel = parentPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      if (!AddTransferPanel.hasFormThreeRightA(this.transferPanel) &&
            !AddTransferPanel.hasFormThreeRightB(this.transferPanel) &&
            !AddTransferPanel.hasFormThreeRightC(this.transferPanel)) {
         Dialogs.showWarning(this.parentPanel,
               ColumnWidths.format(Labels.drepturiInsuficienteAdaugare, new String[] {}),
               Labels.nuPotContinua);
         return;
      }

      // Printing is refused until the form holds a saved transfer with a non-null document number.
      // The transfer is tested for null first, so documentNumber is only read on an existing
      // transfer.
      if (AddTransferPanel.getCurrentTransfer(this.transferPanel) == null ||
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber == null) {
         Dialogs.showWarning(AddTransferPanel.getParentFrame(this.transferPanel),
               "Intai salvati, apoi tipariti", Labels.nuPotContinua);
         return;
      }

      Date transferDate;
      // The date is parsed from the inputs at print time, so a change made after saving shows up
      // on the printed form.
      if ((transferDate = DateUtils.parseDate(
            AddTransferPanel.getParentFrame(this.transferPanel),
            AddTransferPanel.getDateInput(this.transferPanel),
            AddTransferPanel.getTimeInput(this.transferPanel))) == null) {
         return;
      }

      // The stocks come from the current box selections, which may differ from the saved transfer.
      AddressExtraDetails fromStock =
            (AddressExtraDetails) AddTransferPanel.getFromStockBox(this.transferPanel).getSelectedItem();
      AddressExtraDetails toStock =
            (AddressExtraDetails) AddTransferPanel.getToStockBox(this.transferPanel).getSelectedItem();

      // The destination name comes before the source name. The last argument 3 selects the form,
      // and the number is passed as text.
      AddTransferPanel.getStockLogic(this.transferPanel).printForm(
            AddTransferPanel.getItemsModel(this.transferPanel).data,
            toStock.name, fromStock.name,
            Settings.getInstance().get("societate", null),
            transferDate,
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber + "",
            3);
   }
}
