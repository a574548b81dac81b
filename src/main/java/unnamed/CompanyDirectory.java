/*
 * Loads the company-directory settings from a JSON file in the launcher's config directory and
 * registers the single instance with RestLogic. A lookup fills the configured URL template with a
 * normalized fiscal code and a formatted date, then downloads the reply to a randomly named temp
 * file. It parses that file with Gson as a list of structured address components and maps each
 * known field type to its value. The temp file is deleted on every exit path; a failed download,
 * an I/O error or an empty reply yields an empty map.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.andreinc.aleph.AlephFormatter;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.companydirectory.CompanyDirectoryConfigs;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.odf.gearbox.common.domain.address.StructuredAddressComponent;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;

/**
 * Lets RestLogic look up company address data in the configured company directory.
 */

public final class CompanyDirectory {

    /**
     * Created lazily by getInstance and shared by all callers afterwards.
     */
    private static CompanyDirectory instance;
    /**
     * Parsed from company_directory.json; stays null if reading that file throws an IOException.
     */
    private CompanyDirectoryConfigs configs;

    private CompanyDirectory() {
        try {
            final String module_name = "company_directory";

            // For example, with configDir "conf" on a Unix file system this gives
            // conf/company_directory.json.
            String configFileName = XmlLauncher.configDir + File.separator + module_name + ".json";
            // Try-with-resources closes the reader even if parsing throws.
            try (FileReader reader = new FileReader(configFileName)) {
                configs = new GsonBuilder().setPrettyPrinting().create().fromJson(reader, CompanyDirectoryConfigs.class);
            }
            // Registration happens only after a successful load; on an IOException RestLogic does
            // not receive this instance.
            RestLogic.getInstance().companyDirectory = this;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent first calls build only one instance and read the config file
     * once.
     */
    public synchronized static CompanyDirectory getInstance() {
        if (instance == null) {
            instance = new CompanyDirectory();
        }
        return instance;
    }

    public Map<AddressFieldType, String> fetchAddressFields(final String companyFiscalCode, final Date date) {
        File target_file = null;
        try {
            // A random UUID name keeps concurrent lookups from writing to the same temp file.
            final String file_name = UUID.randomUUID().toString();
            target_file = new File(FileUtils.getTempDir() + File.separator + file_name);
            final String target_filename = target_file.getAbsolutePath();

            // AlephFormatter fills the template's cui and date placeholders; the fiscal code goes
            // through StringUtils.normalize first.
            final String url = AlephFormatter.str(configs.getUrl())
                    .arg("cui", StringUtils.normalize(companyFiscalCode))
                    .arg("date", Formatters.DATE_FORMAT.format(date))
                    .fmt();

            // On a failed download nothing is read, and the empty map at the end is returned.
            final boolean download_ok = Downloader.download(url, target_filename);
            if (download_ok) {
                final Gson gson = new Gson();
                final Type token = new AddressComponentListToken().getType();
                // Gson returns null for empty input, which the next check treats like an empty
                // list.
                final List<StructuredAddressComponent> address_components = gson.fromJson(FileUtils.readFileToString(target_filename), token);

                if (address_components != null && address_components.size() > 0) {
                    final Map<AddressFieldType, String> map = new HashMap<AddressFieldType, String>();
                    for (final StructuredAddressComponent c : address_components) {
                        // Field types are matched by enum constant name, so the two enums only
                        // need to share constant names.
                        final String value = c.getFieldType().name();
                        try {
                            final AddressFieldType af = AddressFieldType.valueOf(value);
                            // If the reply repeats a field type, the value of its last occurrence
                            // wins, since HashMap.put overwrites.
                            map.put(af, c.getValue());
                        } catch (IllegalArgumentException iae) {
                            // field types unknown to AddressFieldType are skipped
                        }
                    }
                    return map;
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (target_file != null) {
                // Runs on every exit path, including the early return of the filled map; a missing
                // file is simply not deleted.
                target_file.delete();
            }
        }
        // Empty, never null, so callers can look up fields without a null check.
        return new HashMap<AddressFieldType, String>();
    }
}
