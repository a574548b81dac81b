/*
 * Startup for the restaurant program: startApplication runs once with the command-line args and
 * local settings and wires the system together in a fixed order. It first validates or creates the
 * master key against the stored hash, then initializes the settings and singletons. Next come the
 * look and feel and report manager (skipped when headless), the HTTP server, the fiscal device,
 * invoicing, modules and accounting. Many components are linked to RestLogic by assigning public
 * fields, so later steps rely on earlier ones. It ends by marking startup complete and starting
 * StartupThread in the background.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.UIManager;

import org.mortbay.jetty.Server;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class MainLauncher extends Currency
{

	/**
	 * Colour overrides and the Nimbus look and feel apply only when a -nimbusfile argument is
	 * given.
	 */
	private void setupNimbusLookAndFeel(String[] args)
	{
		String argsNimbusFile = ColumnWidths.getArgument("-nimbusfile" , args , "");
		if (Validators.correctString(argsNimbusFile) == false)
		{
			return ;
		}

		String nimbusPropsFile = argsNimbusFile;

		// s-au trecut colori in argumente
		try
		{
			Properties nimbusProps = new Properties();

			try (FileInputStream nimbusStream = new FileInputStream(nimbusPropsFile))
			{
				// A missing or unreadable file is only printed and leaves nimbusProps empty, so no
				// colours change but Nimbus is still selected.
				nimbusProps.load(nimbusStream);
			}
			catch (IOException e)
			{
				// nu conteaza, loggam atat
				e.printStackTrace();
			}

			for (Object key : nimbusProps.keySet())
			{
				// Each value is decoded as a colour such as "#FF0000"; a value Color.decode can't
				// parse throws into the outer catch, which also skips selecting Nimbus.
				UIManager.put(key , Color.decode((String) nimbusProps.get(key)));
			}

			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			{
				if ("Nimbus".equals(info.getName()))
				{
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		}
		catch (Exception e)
		{
			// nu exista Nimbus, nu facem nimic
			Logger.logError(this , "no nimbus");
		}
	}

	/**
	 * Creates a new instance of MainLauncher
	 * @param args
	 */
	public MainLauncher(String[] args)
	{
		super(args);
	}

	/**
	 * Loaded or generated in startApplication and kept statically for the rest of the run.
	 */
	public static String masterKey = null;

	@Override
	public void startApplication(String[] args , Settings localSettings)
	{
		// ProfileSettings must be initialized first, because the key check below reads gdprKeyHash
		// from it.
		ProfileSettings.init(localSettings);

		String masterKeyName = "key";
		String masterKeyPath = XmlLauncher.workDir;
		boolean silent = false;
		// When this marker file exists in the work directory, key loading and generation run in
		// silent mode.
		if ((new File(masterKeyPath + File.separator + "masterisaround")).exists())
		{
			silent = true;
		}

		// If master key is unavailable, we shall create or ask user....
		masterKey = MasterKeyStore.load(masterKeyPath , silent , masterKeyName);
		// No key on disk but a hash already recorded means the key was made elsewhere, so the
		// program exits rather than create a mismatching key.
		if (Validators.correctString(masterKey) == false)
		{
			if (Validators.correctString(ProfileSettings.getInstance().gdprKeyHash))
			{
				String message = "Master key file missing from this computer , folder \"" +  masterKeyPath + "\" , filename \"" + masterKeyName + "\"\n" + 
						"but was generated/loaded on another computer. \n COPY THE FILE !!!! Will now exit !! Fix the problem and restart !!";
				if (!StringUtils.headless)
				{
					Dialogs.showError(ColorUtils.mainFrame , message , Labels.nuPotContinua);
				}
				StringUtils.exit();
			}
			else
			{
				if (!StringUtils.headless)
				{
					// With a UI, the user must confirm twice before a new key is generated, and
					// cancelling either prompt exits; in headless mode the key is generated
					// without asking.
					if (!Dialogs.askOkCancel((Component) ColorUtils.mainFrame , "Atentie ! Voi genera o NOUA cheie de criptare !! \n" +
							"Apasa OK pentru continuare sau NU pt a inchide si a configura manual o cheie de criptare deja existenta !!" , 
							Labels.atentie))
					{
						Dialogs.askOkCancel((Component) ColorUtils.mainFrame , new StringBuilder().append("Adauga manual fisierul key in directorul \"")
								.append(masterKeyPath).append("\" Apoi reporneste programul !!").toString() , 
								Labels.atentie);
						StringUtils.exit();
						return;
					}
					else if (!Dialogs.askOkCancel((Component) ColorUtils.mainFrame , "Atentie ! Ai ales sa folosesti o cheie noua de criptare !! Daca ai gresit apasa NO . " , 
							Labels.atentie))
					{
						StringUtils.exit();
						return;
					}
				}

				masterKey = MasterKeyStore.generate(masterKeyPath , silent);
				
				String hash = StringUtils.hash(masterKey);
				// The new key's hash is stored so later starts can detect a different key file.
				Settings.getInstance().put("gdprKeyHash" , hash);
			}

		}
		else
		{
			String hash = StringUtils.hash(masterKey);
			// A loaded key is checked against the recorded hash: with none recorded yet, this
			// key's hash becomes the reference; otherwise a mismatch shuts the program down.
			if (!Validators.correctString(ProfileSettings.getInstance().gdprKeyHash))
			{
				Settings.getInstance().put("gdprKeyHash" , hash);
			}
			else
			{
				if(! ProfileSettings.getInstance().gdprKeyHash.equals(hash))
				{
					String message = "Pe aceasta baza, exista o cheie, diferita fata de cea incarcata acum.\nVerificati keyfile-ul !\nSe inchide programul!";
					if (!StringUtils.headless)
					{
						Dialogs.showError(ColorUtils.mainFrame , message , Labels.nuPotContinua);
					}
					StringUtils.exit();
				}
			}
		}

		// setarile
		SharedInstanceHolder.getInstance(localSettings);

		// managerul de actiuni
		AgentManager.getInstance();

		// Fetched early because the report manager and ProductListSource below both use this same
		// instance.
		ComparatorUtil productSource = ComparatorUtil.getInstance();

		StartupServices.init();
		TransactionService service = TransactionService.getInstance();

		// callback ul, momentan gol
		new EmptyCallback();

		StockLogic stockLogic = StockLogic.getInstance();
		RestLogic restLogic = RestLogic.getInstance();

		// UI-only setup; in headless mode no report manager is assigned to restLogic.
		if (!StringUtils.headless)
		{
			setupNimbusLookAndFeel(args);

			// Sets the minimum number of typed characters before product combo boxes start
			// searching.
			ProductComboBox.minSearchChars = Settings.getInstance().getInt("xcomboSearchMinChars");
			
			if (ProfileSettings.getInstance().comboSearchAnywhere)
			{
				ProductComboBox.searchAnywhere = true;
			}
			
			// afisarea
			DisplayManager.init();

			// initializam resursele dialogului
			DialogResources.init(localSettings);
			
			ReportManager manager = ReportManager.getInstance();
			manager.productSource = productSource;
			manager.searchSource = new ProductSearchSource(restLogic);
			restLogic.reportManager = manager;
		}

		// tab repository
		restLogic.tabRepository = new TabRepository();

		DatabaseSession2.getInstance();
		
		// repo pt grouping
		GroupManager.getInstance();

		// initializam loganeasa
		UnitLogic unitRepository = UnitLogic.getInstance();
		Database unitProvider = Database.getInstance();
		unitProvider.unitLogic = unitRepository;

		// logica de stockuri si vanzari
		stockLogic.salesLogic = restLogic;
		// Registers a TransactionTask as a RestLogic listener, so RestLogic can trigger the
		// service's refresh statement.
		restLogic.addListener(new TransactionTask(service) , 6);
		stockLogic.restLogic = restLogic;

		unitProvider.stockListener = restLogic;
		
		// deschidere http server
		Server httpServer = null;
		
		try
		{
			// The port comes from -webserverport, defaulting to 8080; a non-numeric value raises
			// NumberFormatException, an IllegalArgumentException, which is logged before exiting.
			int port = Integer.parseInt(ColumnWidths.getArgument("-webserverport" , args , "8080"));
			httpServer = (Server) RestLogic.getInstance().startWebServer(port);
			
			// Mounts the system web application on the started server.
			httpServer.addWebApplication(	   "/system"
									, "./webapps/system/"); 
		}
		catch (IllegalArgumentException e)
		{
			Logger.logException(this , e);
			StringUtils.exit();
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			StringUtils.exit();
		}
		catch (Exception e)
		{
			Logger.logException(this, e);
			StringUtils.exit();
		}
		
		// daca avem drivere
		EcrLauncher ecrLauncher = EcrLauncher.create(args , restLogic);

		String skipBonsString = ColumnWidths.getArgument("-ecrSkipBons" , args , "0");
		// Parses -ecrSkipBons (default "0") into a static on EcrLauncher; a non-numeric value
		// throws uncaught here.
		EcrLauncher.skipBons = Integer.parseInt(skipBonsString);
		
		// initializare ecr
		if (ecrLauncher.device != null)
		{
			FiscalDevice device = ecrLauncher.device;

			restLogic.fiscalDevice = device;
			restLogic.fiscalDevice.setLogic(restLogic);

			device.setPrintSettings(PrintSettings.getInstance());

			// Records the connection state on the EcrLauncher singleton.
			if(device.isConnected())
			{
				EcrLauncher.getInstance().deviceConnected = true;
			}

			// On device activation, FiscalWireProTask enables the matching license edition.
			device.setActivationListener(new FiscalWireProTask());
		}

		// citeste setari
		if (ecrLauncher.device != null)
		{
			// Device settings are read only after the device is linked to RestLogic and given
			// print settings.
			ecrLauncher.device.readSettings();
		}
		
		InvoiceProperties.getInstance(localSettings);

		// initializam facturarea
		SalesInvoiceService invoiceService = SalesInvoiceService.getInstance();
		// One ProductListSource is shared by the invoice service and Database.
		ProductListSource provider = new ProductListSource(productSource, restLogic, stockLogic, unitRepository); 
		invoiceService.productProvider = provider;

		
		// initializam factura
		unitProvider.invoiceListener = restLogic;
		unitProvider.paymentListener = restLogic;

		stockLogic.invoiceLogic = restLogic;
		unitProvider.productProvider = provider;
		
		invoiceService.restLogic = restLogic;
		
		AgentManager.getInstance().restLogic = restLogic;
		
		// initializam event service
		EventService.init();
		
		// initializari posibile pt module
		Hashtable <String, Object> typeOfInits = new Hashtable<String, Object>();
		// The HTTP server is handed to modules under "Runtime_Jetty_Key".
		typeOfInits.put("Runtime_Jetty_Key", httpServer);

		final String moduleClassPrefix = "ro.ixsanix.restaurant.modules.";
		// Loads modules under this package prefix and passes them the init objects.
		loadModules(args , moduleClassPrefix , "" , typeOfInits);

		AccessCode.init("1234");
		
		// Accounting period setup runs only when an accounting component exists; its failures are
		// logged and startup continues.
		if (restLogic.getAccounting() != null)
		{
			// mai contabilitate.....
			try
			{
				restLogic.initAccountingPeriod();
			}
			catch (Exception e)
			{
				Logger.logException(this, e);
			}
		}
		
		// startupStatus is inherited and flagged complete only when present.
		if (startupStatus != null)
			startupStatus.completed = true;

		// Builds the temp directory, then StartupThread loads stocks and group data off the
		// startup path.
		FileUtils.buildTempDir();

		// startup thread
		new StartupThread().start();
		LicenseManager.getInstance().beaconThread.start();
	}

}
