/*
 * Keeps a single, lazily created invoice configuration built on ConfigBase. Its loadProperties
 * first reloads the base settings and then reads conf/factura.properties from the current
 * directory.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

/**
 * Properties pentru facturare (conf/factura.properties)
 */
public final class InvoiceProperties extends ConfigBase
{

    /**
     * Instanta
     */
    private static InvoiceProperties apInstance = null;

    /**
     * Returneaza instaeta clasei
     *
     * @param	properties	Properties
     */
    public static synchronized InvoiceProperties getInstance(
        Settings properties)
    {
        // Synchronized so that concurrent first calls create only one instance; the Settings
        // argument matters only on the first call and is ignored afterwards.
        if (apInstance == null)
        {
            apInstance = new InvoiceProperties(properties);
        }
        return apInstance;
    }

    /**
     * Constructor for clasa <code>InvoiceProperties</code>
     *
     * @param	properties	Properties
     */
    private InvoiceProperties(Settings properties)
    {
        super(properties);
        loadProperties();
    }

    /**
     * Citeste properties
     */
    @Override
    public final void loadProperties()
    {
        // Base settings are loaded first, so they are in place even when the invoice file cannot
        // be read.
        super.loadProperties();
        Properties propParser = new Properties();

        try
        {
            // Builds an absolute path of the form <current dir>/conf/factura.properties using the
            // platform separator.
            String fileName = FileUtils.getCurrentDirAsFile().
                              getAbsolutePath() + File.separator + "conf" +
                              File.separator + "factura.properties";
            try (FileInputStream in = new FileInputStream(fileName))
            {
                propParser.load(in);
            }
        }
        catch (FileNotFoundException ffnee)
        {
            // A missing or unreadable file is only logged, so loading never throws to the caller.
            Logger.logException(this, ffnee);
        }
        catch (IOException ioe)
        {
            Logger.logException(this, ioe);
        }
    }

}
