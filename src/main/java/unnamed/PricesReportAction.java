package unnamed;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/**
 * Reloads the items of the prices report.
 *
 */
public final class PricesReportAction implements Refreshable {

	/** The prices report. */
	private PricesReport report;

	/**
	 * Constructor.
	 *
	 * @param pricesReport
	 *            the related report to be refreshed.
	 */
	public PricesReportAction(final PricesReport pricesReport) {
		report = pricesReport;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void refresh() {
		final ComparatorUtil comparator = ComparatorUtil.getInstance();
		PricesReport.getReportModel(report).setItems(comparator.getItems());
	}
}
