/*
 * The production form's "Creare bon consum": the ingredients of the lines go into the consumption
 * note form of the stocks screen (BonConsumSaveListener), which is then shown for saving. The
 * stocks screen is built first when it has not been opened yet.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.StocuriPanel;

public final class CreareBonConsumListener implements ActionListener
{
	static final String STOCKS_SCREEN = "ro.ixsanix.stocks.gui.StocuriPanel";

	private final ActionListener target;
	private final JPanel parent;

	public CreareBonConsumListener(AddProductiePanel panel , JPanel parent)
	{
		target = new BonConsumSaveListener(panel , parent);
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (StockLogic.getInstance().bonConsumPanel == null)
		{
			MainWindow.showScreen(STOCKS_SCREEN , false);
		}
		if (StockLogic.getInstance().bonConsumPanel == null)
		{
			Dialogs.showWarning(parent , "Ecranul Stocuri nu este disponibil" , Labels.nuPotContinua);
			return;
		}
		target.actionPerformed(e);
		Component screen = MainWindow.showScreen(STOCKS_SCREEN , true);
		if (screen instanceof StocuriPanel)
		{
			StocuriPanel.getTabs((StocuriPanel) screen).setSelectedComponent(StocuriPanel.getBonConsumPanel((StocuriPanel) screen));
		}
	}
}
