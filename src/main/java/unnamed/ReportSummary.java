/*
 * One report row: a name and four Double figures, each null until set.
 */
package unnamed;

/**
 * Summary row of a report.
 */
public final class ReportSummary {
	public String name = null;
	public Double total = null;
	public Double consumption = null;
	public Double loads = null;
	public Double cumulative = null;
	public ReportSummary() {
		super();
	}
}
