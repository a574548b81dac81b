/*
 * The settings of this installation as typed fields, read from the program's Settings under the
 * field's own name (conf/settings.xml), with the defaults below; reload reads them again.
 */
package unnamed;

import java.awt.Color;

public final class ProfileSettings
{
	private static ProfileSettings instance;

	private final Settings settings;

	public String agentCode;
	public boolean allowAnyType;
	public boolean allowDuplicateName;
	public boolean allowOtherUsers;
	public boolean allowPrintForAll;
	public int amountDecimals;
	public boolean authInputSetting;
	public boolean authKeyboardSetting;
	public boolean authMaskSetting;
	public boolean autoCardCode;
	public boolean autoOpenClientDialog;
	public boolean autoPrintEnabled;
	public boolean clientRequired;
	public boolean comboSearchAnywhere;
	public int dayCount;
	public int decimals;
	public String defaultAgent;
	public int dialogHeight;
	public int dialogWidth;
	public String documentsDir;
	public int fontSize;
	public String gdprKeyHash;
	public boolean intermediaryEnabled;
	public int itemsPerRow;
	public String launchScale;
	public String loginName;
	public String orderTemplate;
	public boolean patientNotesEnabled;
	public int priceType;
	public boolean printSingleCopy;
	public boolean proformaEnabled;
	public boolean protocolEnabled;
	public int refreshIntervalSeconds;
	public boolean requireLogin;
	public int retries;
	public String scaleProgramPath;
	public String serverName;
	public boolean showDetails;
	public boolean stockModuleActive;
	public Color tableColor;
	public boolean temporaryMode;
	public int timeout;
	public boolean useCodes;
	public boolean useDatabase;
	public boolean useManualDocumentNumber;
	public String user;

	public static synchronized void init(Settings settings)
	{
		instance = new ProfileSettings(settings);
	}

	public static synchronized ProfileSettings getInstance()
	{
		return instance;
	}

	public static ProfileSettings getSettings()
	{
		return getInstance();
	}

	private ProfileSettings(Settings settings)
	{
		this.settings = settings;
		read();
	}

	public void reload()
	{
		settings.reload();
		read();
	}

	private void read()
	{
		agentCode = settings.get("agentCode" , "");
		allowAnyType = settings.getBoolean("allowAnyType" , false);
		allowDuplicateName = settings.getBoolean("allowDuplicateName" , false);
		allowOtherUsers = settings.getBoolean("allowOtherUsers" , false);
		allowPrintForAll = settings.getBoolean("allowPrintForAll" , false);
		amountDecimals = settings.getInt("amountDecimals" , 2);
		authInputSetting = settings.getBoolean("authInputSetting" , true);
		authKeyboardSetting = settings.getBoolean("authKeyboardSetting" , true);
		authMaskSetting = settings.getBoolean("authMaskSetting" , true);
		autoCardCode = settings.getBoolean("autoCardCode" , false);
		autoOpenClientDialog = settings.getBoolean("autoOpenClientDialog" , false);
		autoPrintEnabled = settings.getBoolean("autoPrintEnabled" , false);
		clientRequired = settings.getBoolean("clientRequired" , false);
		comboSearchAnywhere = settings.getBoolean("comboSearchAnywhere" , false);
		dayCount = settings.getInt("dayCount" , 7);
		decimals = settings.getInt("decimals" , 2);
		defaultAgent = settings.get("defaultAgent" , "");
		dialogHeight = settings.getInt("dialogHeight" , 600);
		dialogWidth = settings.getInt("dialogWidth" , 800);
		documentsDir = settings.get("documentsDir" , "documente");
		fontSize = settings.getInt("fontSize" , 16);
		gdprKeyHash = settings.get("gdprKeyHash" , "");
		intermediaryEnabled = settings.getBoolean("intermediaryEnabled" , false);
		itemsPerRow = settings.getInt("itemsPerRow" , 5);
		launchScale = settings.get("launchScale" , "");
		loginName = settings.get("loginName" , "");
		orderTemplate = settings.get("orderTemplate" , "");
		patientNotesEnabled = settings.getBoolean("patientNotesEnabled" , false);
		priceType = settings.getInt("priceType" , 0);
		printSingleCopy = settings.getBoolean("printSingleCopy" , false);
		proformaEnabled = settings.getBoolean("proformaEnabled" , false);
		protocolEnabled = settings.getBoolean("protocolEnabled" , false);
		refreshIntervalSeconds = settings.getInt("refreshIntervalSeconds" , 30);
		requireLogin = settings.getBoolean("requireLogin" , false);
		retries = settings.getInt("retries" , 3);
		scaleProgramPath = settings.get("scaleProgramPath" , "");
		serverName = settings.get("serverName" , "");
		showDetails = settings.getBoolean("showDetails" , false);
		stockModuleActive = settings.getBoolean("stockModuleActive" , false);
		String tableColorValue = settings.get("tableColor");
		tableColor = tableColorValue == null ? null : Color.decode(tableColorValue);
		temporaryMode = settings.getBoolean("temporaryMode" , false);
		timeout = settings.getInt("timeout" , 0);
		useCodes = settings.getBoolean("useCodes" , false);
		useDatabase = settings.getBoolean("useDatabase" , false);
		useManualDocumentNumber = settings.getBoolean("useManualDocumentNumber" , false);
		user = settings.get("user" , "");
		readFrontOffice();
	}

	// ---- the sale screen: which actions first ask for a user (by code or chosen) ----

	public boolean agentForSend;
	public boolean agentForPrint;
	public boolean agentForCommand;
	public boolean chooseInvoiceAgent;
	public boolean requireAgentForProtocol;
	public boolean requireAgentForCard;
	public boolean requireAgentForPromotion;
	public boolean requireAgentForOperator;
	public boolean editSelectedClient;

	private void readFrontOffice()
	{
		agentForSend = settings.getBoolean("agentForSend" , false);
		agentForPrint = settings.getBoolean("agentForPrint" , false);
		agentForCommand = settings.getBoolean("agentForCommand" , false);
		chooseInvoiceAgent = settings.getBoolean("chooseInvoiceAgent" , false);
		requireAgentForProtocol = settings.getBoolean("requireAgentForProtocol" , false);
		requireAgentForCard = settings.getBoolean("requireAgentForCard" , false);
		requireAgentForPromotion = settings.getBoolean("requireAgentForPromotion" , false);
		requireAgentForOperator = settings.getBoolean("requireAgentForOperator" , false);
		editSelectedClient = settings.getBoolean("editSelectedClient" , false);
	}
}
