/*
 * Adapts a CounterReport window to the Refreshable callback: each refresh pushes the current
 * report data from CounterReport.getData() into that window's view.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.CounterReport;

/**
 * Clasa care executa refresh pe evenimet la fereastra report
 */
public final class ReportRunnable implements Refreshable
{

    /**
     * Fereastra report
     */
    private CounterReport report;

    /**
     * Constructor for clasa <code>ReportRunnable</code> initializeaza campul
     * report.
     *
     * @param	report		Fereastra report
     */
    public ReportRunnable(CounterReport report)
    {
        this.report = report;
    }

    /**
     * Executa comanda refresh
     */
    @Override
    public final void refresh()
    {
        // The view and the data are fetched anew on every call, so each refresh shows whatever the
        // data holds at that moment.
        CounterReport.getView(report).update(CounterReport.getData());
    }

}
