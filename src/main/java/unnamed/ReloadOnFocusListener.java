/*
 * Refreshes the prices report's search field each time the listened component gains focus; losing
 * focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/**
 * Refreshes the search field when it gains focus
 * 
 */
public final class ReloadOnFocusListener implements FocusListener {
    private PricesReport report;

    public ReloadOnFocusListener(PricesReport r) {
        report = r;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {
        PricesReport.getSearchField(report).refresh();
    }

    @Override
    public final void focusLost(FocusEvent arg0) {
    }
}
