package unnamed;

/**
 * Describes the report types of the kiosk.
 */
public enum ReportType {
	RAPORT_INCARCARI,
	RAPORT_CONSUM,
	RAPORT_CUMULAT
}
