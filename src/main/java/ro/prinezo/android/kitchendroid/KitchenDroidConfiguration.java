/*
 * How a kitchen display shows and works the order lines (read from its XML by
 * KitchenDroidConfigParser): the look (flags, font sizes, line heights, colours, timings) goes to
 * the display as it is; the server keeps to the sections and locations (none: all), the statuses
 * the display reads and may write (none: all) and the state machine, the status each status may
 * move to (NEW->DELIVERED unless the XML gives another).
 */
package ro.prinezo.android.kitchendroid;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public final class KitchenDroidConfiguration
{
	private String configName;
	private boolean byProduct;
	private boolean confirmAction;
	private boolean showHeader;
	private boolean showOptions;
	private boolean showOperator;
	private boolean showNrBon;
	private boolean showTable;
	private int headerFontSize;
	private int optionsFontSize;
	private int productLineFontSize;
	private int pollingSeconds;
	private int alertMinutes;
	private int criticalMinutes;
	private int columns;
	private int minutesToAutoModify;
	private boolean oldestFirst;
	private String criticalColor;
	private String alertColor;
	private int productLineHeight;
	private int optionsLineHeight;
	private String headerTextColor;
	private String headerBgColor;
	private String headerFormat;
	private final Vector<String> sectii = new Vector<String>();
	private final Vector<String> locatii = new Vector<String>();
	private final Vector<KitchenDroidStatus> readStatuses = new Vector<KitchenDroidStatus>();
	private final Vector<KitchenDroidStatus> writeStatuses = new Vector<KitchenDroidStatus>();
	private Map<KitchenDroidStatus, KitchenDroidStatus> stateMachine = new LinkedHashMap<KitchenDroidStatus, KitchenDroidStatus>(Map.of(KitchenDroidStatus.NEW, KitchenDroidStatus.DELIVERED));
	private Map<KitchenDroidStatus, String> notifyPrefixes = new LinkedHashMap<KitchenDroidStatus, String>();
	private Map<KitchenDroidStatus, Long> notifyExpiry = new LinkedHashMap<KitchenDroidStatus, Long>();
	private final Map<KitchenDroidStatus, ColorConfig> colorConf = new LinkedHashMap<KitchenDroidStatus, ColorConfig>();

	public void setConfigName(String configName)
	{
		this.configName = configName;
	}

	public void setByProduct(boolean byProduct)
	{
		this.byProduct = byProduct;
	}

	public void setConfirmAction(boolean confirmAction)
	{
		this.confirmAction = confirmAction;
	}

	public void setShowHeader(boolean showHeader)
	{
		this.showHeader = showHeader;
	}

	public void setShowOptions(boolean showOptions)
	{
		this.showOptions = showOptions;
	}

	public void setShowOperator(boolean showOperator)
	{
		this.showOperator = showOperator;
	}

	public void setShowNrBon(boolean showNrBon)
	{
		this.showNrBon = showNrBon;
	}

	public void setShowTable(boolean showTable)
	{
		this.showTable = showTable;
	}

	public void setHeaderFontSize(int headerFontSize)
	{
		this.headerFontSize = headerFontSize;
	}

	public void setOptionsFontSize(int optionsFontSize)
	{
		this.optionsFontSize = optionsFontSize;
	}

	public void setProductLineFontSize(int productLineFontSize)
	{
		this.productLineFontSize = productLineFontSize;
	}

	public void setPollingSeconds(int pollingSeconds)
	{
		this.pollingSeconds = pollingSeconds;
	}

	public void setAlertMinutes(int alertMinutes)
	{
		this.alertMinutes = alertMinutes;
	}

	public void setCriticalMinutes(int criticalMinutes)
	{
		this.criticalMinutes = criticalMinutes;
	}

	public void setColumns(int columns)
	{
		this.columns = columns;
	}

	public void setMinutesToAutoModify(int minutesToAutoModify)
	{
		this.minutesToAutoModify = minutesToAutoModify;
	}

	public void setOldestFirst(boolean oldestFirst)
	{
		this.oldestFirst = oldestFirst;
	}

	public void setCriticalColor(String criticalColor)
	{
		this.criticalColor = criticalColor;
	}

	public void setAlertColor(String alertColor)
	{
		this.alertColor = alertColor;
	}

	public void setProductLineHeight(int productLineHeight)
	{
		this.productLineHeight = productLineHeight;
	}

	public void setOptionsLineHeight(int optionsLineHeight)
	{
		this.optionsLineHeight = optionsLineHeight;
	}

	public void setHeaderTextColor(String headerTextColor)
	{
		this.headerTextColor = headerTextColor;
	}

	public void setHeaderBgColor(String headerBgColor)
	{
		this.headerBgColor = headerBgColor;
	}

	public void setHeaderFormat(String headerFormat)
	{
		this.headerFormat = headerFormat;
	}

	public void addSectie(String sectie)
	{
		sectii.add(sectie);
	}

	public void addLocatie(String locatie)
	{
		locatii.add(locatie);
	}

	public void addReadStatus(KitchenDroidStatus status)
	{
		readStatuses.add(status);
	}

	public void addWriteStatus(KitchenDroidStatus status)
	{
		writeStatuses.add(status);
	}

	public void setStateMachine(Map stateMachine)
	{
		this.stateMachine = stateMachine;
	}

	public void setNotifyPrefixes(Map notifyPrefixes)
	{
		this.notifyPrefixes = notifyPrefixes;
	}

	public void setNotifyExpiry(Map notifyExpiry)
	{
		this.notifyExpiry = notifyExpiry;
	}

	public void setColorConf(KitchenDroidStatus status, ColorConfig colors)
	{
		colorConf.put(status, colors);
	}

	/** Whether the display shows lines of products of this section (every section when none is set). */
	public boolean showsSectie(String sectie)
	{
		return sectii.isEmpty() || sectii.contains(sectie);
	}

	/** Whether the display shows lines of this table or of its room (every one when none is set). */
	public boolean showsLocatie(String table, String room)
	{
		return locatii.isEmpty() || locatii.contains(table) || locatii.contains(room);
	}

	public boolean reads(KitchenDroidStatus status)
	{
		return readStatuses.isEmpty() || readStatuses.contains(status);
	}

	/** Whether the display may move a line from one status to the other: it writes that status and the state machine allows it. */
	public boolean allows(KitchenDroidStatus from, KitchenDroidStatus to)
	{
		return (writeStatuses.isEmpty() || writeStatuses.contains(to)) && to == stateMachine.get(from);
	}
}
