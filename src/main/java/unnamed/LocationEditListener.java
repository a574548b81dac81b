/*
 * Edits a location by opening LocationEditDialog seeded with the fig's name, nrLocs, virtuala and
 * fullDetails. The result is applied only after the dialogs object confirms the update; otherwise
 * an error is shown. A null name from the dialog aborts, and any exception is printed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import ro.prinezo.utils.noarch.Validators;

final class LocationEditListener implements ActionListener
{
    private LocationFigRect fig;

	LocationEditListener(LocationFigRect fig)
    {
        this.fig = fig;
    }

	public final void actionPerformed(ActionEvent e)
    {
		try
        {
            PersistentDialogs dialogs = fig.dataInterface.getDialogs();
            LocationEditDialog lens;
			String newNume;
			if((newNume = (lens = new LocationEditDialog(dialogs.getParentFrame(), dialogs.getParentFrame(), Labels.modifica, fig.nume, fig.nrLocs, fig.virtuala, fig.fullDetails)).input) == null) return;

			int nrLocuri = 1;
			String nrLoc;
			// Text that fails correctInteger falls back to 1, e.g. "4" gives 4 and "abc" gives 1.
			if(Validators.correctInteger(nrLoc = lens.newNrLocuri)) nrLocuri = Integer.parseInt(nrLoc);

			boolean virtuala = lens.virtuala;
			String detalii = lens.detalii;
			if(dialogs.confirmUpdate(fig.nume, newNume, nrLocuri, virtuala, detalii))
            {
				// modific
				fig.setNume(newNume);
				fig.setNrLocs(nrLocuri);
				fig.setVirtuala(virtuala);
				fig.setFullDetails(detalii);
				return;
			}
			JOptionPane.showMessageDialog(dialogs.getParentFrame(), "Nu puteti modifica", Labels.eroare, JOptionPane.ERROR_MESSAGE);
		}
        catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
}
