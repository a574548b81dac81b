/*
 * SAX handler that turns an XML description of a kitchen display into a KitchenDroidConfiguration
 * and registers it under a fixed name. A device element creates a fresh configuration and fills it
 * from its attributes, including comma-separated lists, the status transition map and the
 * notification maps; its end tag stores the result with NewProductieLogic.putConfiguration. Each
 * color element builds a ColorConfig for one status, which its end tag attaches to the current
 * configuration. The fields carry state between the start and end callbacks, so the handler serves
 * one parse at a time.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.productie.NewProductieLogic;
import ro.prinezo.android.kitchendroid.ColorConfig;
import ro.prinezo.android.kitchendroid.KitchenDroidConfiguration;
import ro.prinezo.android.kitchendroid.KitchenDroidStatus;
import ro.prinezo.utils.noarch.Validators;

/**
 * Parseaza configuratia pentru un kitchen droid;
 * construieste un obiect KitchenDroidConfiguration
 */
public final class KitchenDroidConfigParser extends DefaultHandler
{

    /** configuratia*/
    private KitchenDroidConfiguration configuration = null;
    /** configuratia de culori */
    private ColorConfig colorConfig = null;
    /** statusul pentru care se aplica configuratia de culori */
    private KitchenDroidStatus colorStatus = null;

    /**
     * Config name
     */
    private String configName = null;

    /**
     * Constructor for clasa <code>KitchenDroidConfigParser</code> seteaza
     * numele configuratiei
     *
     * @param	logic		Logica (neutilizat)
     * @param	configName	Numele configuratiei
     */
    public KitchenDroidConfigParser(NewProductieLogic logic, String configName)
    {
        super();
        // This name goes on every configuration the handler builds and is also the key it is
        // stored under; the logic argument is not kept.
        this.configName = configName;
    }

    /**
     * Metoda apelata la inceput de element
     *
     * @param	uri			URI-ul
     * @param	localName	numele locale, ignorat
     * @param	qName		numele pentru care caut
     * @param	attributes	atributele
     */
    @Override
    public final void startElement(
        String uri, String localName, String qName, Attributes attributes)
    {
        // Tag names are compared without regard to case, so Device or DEVICE also match; uri and
        // localName are ignored.
        if (qName.equalsIgnoreCase("device"))
        {
            // Obtine implementarea de configuration
            configuration = new KitchenDroidConfiguration();
            // Seteaza config name
            configuration.setConfigName(configName);

            // Seteaza parametrii de baza
            configuration.setByProduct(
                Boolean.valueOf(attributes.getValue("byProduct")));
            // Boolean.valueOf gives false for a missing attribute or any text other than true in
            // any case, so absent flags are off.
            configuration.setConfirmAction(
                Boolean.valueOf(attributes.getValue("confirmAction")));
            configuration.setShowHeader(
                Boolean.valueOf(attributes.getValue("showHeader")));
            configuration.setShowOptions(
                Boolean.valueOf(attributes.getValue("showOptions")));

            configuration.setShowOperator(
                Boolean.valueOf(attributes.getValue("showOperator")));
            configuration.setShowNrBon(
                Boolean.valueOf(attributes.getValue("showNrBon")));
            configuration.setShowTable(
                Boolean.valueOf(attributes.getValue("showTable")));

            // Numeric attributes go through Integer.valueOf, which throws NumberFormatException
            // when an attribute is missing or not an integer, so every device element must carry
            // all of them.
            configuration.setHeaderFontSize(
                Integer.valueOf(attributes.getValue("headerFontSize")));
            configuration.setOptionsFontSize(
                Integer.valueOf(attributes.getValue("optionsFontSize")));
            configuration.setProductLineFontSize(Integer.valueOf(
                attributes.getValue("productFontSize")));

            configuration.setPollingSeconds(
                Integer.valueOf(attributes.getValue("refreshSeconds")));

            configuration.setAlertMinutes(
                Integer.valueOf(attributes.getValue("alertMinutes")));
            configuration.setCriticalMinutes(
                Integer.valueOf(attributes.getValue("criticalMinutes")));
            configuration.setColumns(
                Integer.valueOf(attributes.getValue("columns")));
            configuration.setMinutesToAutoModify(
                Integer.valueOf(attributes.getValue("autoModifyMinutes")));
            configuration.setOldestFirst(
                Boolean.valueOf(attributes.getValue("oldestFirst")));

            // Color and format attributes are passed on as raw strings; a missing one is passed as
            // null.
            configuration.setCriticalColor(attributes.getValue("criticalColor"));
            configuration.setAlertColor(attributes.getValue("alertColor"));

            configuration.setProductLineHeight(Integer.valueOf(
                attributes.getValue("productLineHeight")));
            configuration.setOptionsLineHeight(Integer.valueOf(
                attributes.getValue("optionsLineHeight")));
            configuration.setHeaderTextColor(
                attributes.getValue("headerTextColor"));
            configuration.setHeaderBgColor(
                attributes.getValue("headerBgColor"));

            configuration.setHeaderFormat(attributes.getValue("headerFormat"));

            // Seteaza sectiile si locatiile
            Vector sections = StringUtils.split(attributes.getValue("sections"),
                                                ',');
            // Each comma-separated entry becomes one section; locations and the read and write
            // status lists below follow the same pattern.
            for (int j = 0; j < sections.size(); j++)
            {
                configuration.addSectie((String) sections.elementAt(j));
            }
            Vector locations = StringUtils.split(attributes.getValue(
                "locations"), ',');
            for (int j = 0; j < locations.size(); j++)
            {
                configuration.addLocatie((String) locations.elementAt(j));
            }

            // Seteaza scriere
            Vector writeStatusList = StringUtils.split(
                                         attributes.getValue("writeStatusList"),
                                         ',');
            for (int j = 0; j < writeStatusList.size(); j++)
            {
                // Every entry must be a name that KitchenDroidStatus.valueOf accepts.
                KitchenDroidStatus status = KitchenDroidStatus.valueOf(
                    (String) writeStatusList.elementAt(j));
                configuration.addWriteStatus(status);
            }

            // Seteaza citire
            Vector readStatusList = StringUtils.split(
                                        attributes.getValue("readStatusList"),
                                        ',');
            for (int j = 0; j < readStatusList.size(); j++)
            {
                KitchenDroidStatus status = KitchenDroidStatus.valueOf(
                    (String) readStatusList.elementAt(j));
                configuration.addReadStatus(status);
            }

            // Seteaza state machine-ul
            Map stateMachine =
                Collections.synchronizedMap(new LinkedHashMap());
            // statusOrder lists transitions as FROM->TO entries separated by commas; an absent or
            // empty attribute falls back to the single transition NEW->DELIVERED.
            String statusMapStr = attributes.getValue("statusOrder");
            if (statusMapStr == null || (statusMapStr.length() == 0))
            {
                statusMapStr = "NEW->DELIVERED";
            }

            // aici se recunoaste ordinea
            Vector statusMapVector = StringUtils.split(statusMapStr, ',');
            for (int j = 0; j < statusMapVector.size(); j++)
            {
                // Each entry must contain ->; nodes[0] is the source and nodes[1] the target.
                // Example: A->B,B->C maps A to B and B to C. A source listed twice keeps only its
                // last target, and the LinkedHashMap keeps first-insertion order.
                String nodes[] = ((String) statusMapVector.elementAt(j)).split(
                    "->");
                KitchenDroidStatus first = KitchenDroidStatus.valueOf(nodes[0]);
                KitchenDroidStatus second = KitchenDroidStatus.valueOf(nodes[1]);
                stateMachine.put(first, second);
            }
            configuration.setStateMachine(stateMachine);

            // Seteaza harta de notificari
            Map notifyPrefixes =
                Collections.synchronizedMap(new LinkedHashMap());
            Map notifyExpiry =
                Collections.synchronizedMap(new LinkedHashMap());

            // notificationMap is optional; its entries have the form STATUS=PREFIX or
            // STATUS=PREFIX=EXPIRY and are separated by commas.
            String notificationMapStr = attributes.getValue("notificationMap");
            if (notificationMapStr != null)
            {
                Vector notificationNodes = StringUtils.split(notificationMapStr,
                    ',');
                for (int j = 0; j < notificationNodes.size(); j++)
                {
                    String nodes[] = ((String) notificationNodes.elementAt(j)).
                                     split("=");
                    KitchenDroidStatus status = KitchenDroidStatus.valueOf(
                        nodes[0]);
                    // The default 30 * 60 = 1800 is stored only when a third part is present but
                    // is not a valid integer.
                    long expiryTime = 30 * 60;
                    String prefix = nodes[1];
                    // An expiry entry is written only when a third part exists. For example,
                    // A=P=600 stores prefix P with expiry 600, A=P=x stores expiry 1800, and A=P
                    // stores only the prefix.
                    if (nodes.length > 2)
                    {
                        // setam timpul de expirare daca avem
                        if (Validators.correctInteger(nodes[2]))
                        {
                            expiryTime = Long.parseLong(nodes[2]);
                        }
                        notifyExpiry.put(status, expiryTime);
                    }

                    notifyPrefixes.put(status, prefix);
                }
            }
            // Both maps are set even when empty, so a device without notificationMap gets empty
            // maps rather than null.
            configuration.setNotifyPrefixes(notifyPrefixes);
            configuration.setNotifyExpiry(notifyExpiry);

        } // device

        // A color element only prepares the ColorConfig; it is attached to the configuration in
        // endElement.
        if (qName.equalsIgnoreCase("color"))
        {
            colorStatus = KitchenDroidStatus.valueOf(
                attributes.getValue("status"));
            colorConfig = new ColorConfig(
                attributes.getValue("headerBgColor"),
                attributes.getValue("headerFgColor"),
                attributes.getValue("hourBgColor"),
                attributes.getValue("hourFgColor"),

                attributes.getValue("optionsBgColor"),
                attributes.getValue("optionsFgColor"),

                attributes.getValue("productBgColor"),
                attributes.getValue("productFgColor"),
                attributes.getValue("quantityBgColor"),
                attributes.getValue("quantityFgColor"));
        }

    }

    /**
     * Metoda apelata la fiecare sfarsit de tag
     *
     * @param	uri			URI-ul
     * @param	localName	numele locale (ignorat)
     * @param	qName		numele tagului cautat
     */
    @Override
    public final void endElement(String uri, String localName, String qName)
    {
        // salvez device-ul in map
        if (qName.equalsIgnoreCase("device"))
        {
            // Stores the finished configuration under configName, so a second device element in
            // the same document replaces the first under the same name.
            NewProductieLogic.putConfiguration(
                configName, configuration);
        }

        if (qName.equalsIgnoreCase("color"))
        {
            // Uses the configuration of the most recent device element, so color elements must
            // come after a device start tag; colorStatus and colorConfig are those of the color
            // element just closed.
            configuration.setColorConf(
                colorStatus, colorConfig);
        }
    }

}
