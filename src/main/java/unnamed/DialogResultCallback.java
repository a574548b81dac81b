/*
 * Result callback that copies a returned value into a Fixture holder and closes its dialog.
 */
package unnamed;

import javax.swing.JDialog;

/**
 * Callback atasat unui dialog: preia rezultatul
 * si inchide dialogul
 */
final class DialogResultCallback implements ResultCallback
{

    /**
     * Fixture call-back
     */
    private Fixture holder;
    private JDialog dialog;

    /**
     * Constructor for clasa <code>DialogResultCallback</code>
     *
     * @param	fixture		Fixture call back - primeste valoarea rezultatului
     * @param	dialog		Dialogul
     */
    DialogResultCallback(Fixture fixture, JDialog dialog)
    {
        this.holder = fixture;
        this.dialog = dialog;
    }

    /**
     * Metoda apelata la destroy dialog
     *
     * @param	returnValue	Rezultatul
     */
    @Override
    public final void onResult(Agent returnValue)
    {
        // Daca avem un rezultat, preluam valoarea
        if (returnValue != null)
        {
            // A null result leaves holder.value unchanged, so it keeps whatever it held before;
            // the dialog is disposed in both cases.
            holder.value = returnValue.value;
        }

        // inchidem dialogul
        dialog.dispose();
    }

}
