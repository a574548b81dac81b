/*
 * Exports the saved transfer instead of printing it. It applies the same checks as the print
 * listeners, but with the three export rights: a saved transfer with a document number must be
 * loaded and the date and time must parse. It then calls StockLogic.exportTransfer with the item
 * vector, the destination and source stock names, the date, the document number as an int, the
 * constant 2, and a label that AddressDao builds from the destination stock. The rights and
 * saved-transfer checks warn the user when they fail, while a failed date parse ends the action
 * silently.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class ExportTransferListener implements ActionListener {

   private JPanel parentPanel;
   private AddTransferPanel transferPanel;

   public ExportTransferListener(AddTransferPanel transferPanel, JPanel parentPanel) {
      this.transferPanel = transferPanel;
      this.parentPanel = parentPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      if (!AddTransferPanel.hasExportRightA(this.transferPanel) &&
            !AddTransferPanel.hasExportRightB(this.transferPanel) &&
            !AddTransferPanel.hasExportRightC(this.transferPanel)) {
         Dialogs.showWarning(this.parentPanel,
               ColumnWidths.format(Labels.drepturiInsuficienteAdaugare, new String[] {}),
               Labels.nuPotContinua);
         return;
      }

      // Besides requiring a save first, the null test on documentNumber protects the intValue()
      // call below, which would throw on a null Integer.
      if (AddTransferPanel.getCurrentTransfer(this.transferPanel) == null ||
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber == null) {
         Dialogs.showWarning(AddTransferPanel.getParentFrame(this.transferPanel),
               "Intai salvati, apoi tipariti", Labels.nuPotContinua);
         return;
      }

      Date transferDate;
      // The date comes from the current inputs, so a change made after saving is exported.
      if ((transferDate = DateUtils.parseDate(
            AddTransferPanel.getParentFrame(this.transferPanel),
            AddTransferPanel.getDateInput(this.transferPanel),
            AddTransferPanel.getTimeInput(this.transferPanel))) == null) {
         return;
      }

      // Both stock names and the destination label are based on the current box selections.
      AddressExtraDetails fromStock =
            (AddressExtraDetails) AddTransferPanel.getFromStockBox(this.transferPanel).getSelectedItem();
      AddressExtraDetails toStock =
            (AddressExtraDetails) AddTransferPanel.getToStockBox(this.transferPanel).getSelectedItem();

      StockLogic logic = AddTransferPanel.getStockLogic(this.transferPanel);
      Vector data = AddTransferPanel.getItemsModel(this.transferPanel).data;
      // the company setting is read but not passed on
      Settings.getInstance().get("societate", null);
      // Unlike the print listeners, the document number is unboxed to an int here, and the
      // destination stock object is also turned into a label through AddressDao.buildLabel.
      logic.exportTransfer(data,
            toStock.name, fromStock.name,
            transferDate,
            AddTransferPanel.getCurrentTransfer(this.transferPanel).documentNumber.intValue(),
            2, AddressDao.buildLabel(toStock));
   }
}
