/*
 * Prints a list of text labels on a background thread, sending them to the printer one at a time
 * with a one-second pause after each.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.print.printers.GenericLabelPrinter;

/**
 * Thread pentru printare: scoate labels din vector
 * si le trimite unul cate unul catre GenericLabelPrinter
 */
public final class LabelPrintThread extends Thread
{

    /** Vector de etichete */
    private Vector labels;
    /** Printerul */
    private GenericLabelPrinter printer;

    /**
     * Constructor for clasa <code>LabelPrintThread</code>
     * fixeaza printerul si lista de etichete
     *
     * @param	printer		Printerul
     * @param	labels		Etichetele
     */
    public LabelPrintThread(GenericLabelPrinter printer, Vector labels)
    {
        super();
        this.printer = printer;
        this.labels = labels;
    }

    /**
     * Porneste thread-ul de printare etichete, printeaza unul cate unul
     */
    @Override
    public final void run()
    {
        // printam labels
        for (int i = 0; i < labels.size(); i++)
        {
            String currLabel = (String) labels.elementAt(i);
            // Each label goes in its own one-element vector, so every printText call handles
            // exactly one label.
            Vector vPrint = new Vector();
            vPrint.add(currLabel);
            printer.printText(vPrint, false);
            try
            {
                // The pause also follows the last label. An interrupt is swallowed, and the loop
                // moves on to the next label instead of stopping.
                Thread.sleep(1000);
            }
            catch (InterruptedException ex)
            {
            }
        }
    }

}
