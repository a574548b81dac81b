/*
 * Lazily created singleton that reads one remote server's data over HTTP. The response is saved to
 * a temp file named after ip and port, then parsed by MultiServerXmlHandler into a new
 * MultiServerBean. Write and parse errors are logged and a partly filled bean is returned. The
 * caller's ip, port and name are copied back onto the result in every case.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class MultiServerFetcher {

    private MultiServerFetcher() {
    }

    private static MultiServerFetcher instance;

    /**
     * Synchronized so concurrent callers share one instance.
     */
    public static synchronized MultiServerFetcher getInstance() {
        if (instance == null) {
            instance = new MultiServerFetcher();
        }
        return instance;
    }

    final MultiServerBean fetchServerData(final MultiServerBean bean) {
        final int port = bean.getPort();
        final String ip = bean.getIp();
        final StringBuffer url = new StringBuffer();
        url.append("http://").append(ip).append(":").append(port);

        url.append("/system/multiservergetdata");

        // Sends the webservicePassword setting along with the request to
        // /system/multiservergetdata on the bean's host and port.
        String raspuns = HttpUtils.fetchText(url.toString(), Settings.getInstance().get("webservicePassword"));

        // parse raspuns si inregistreaza bean

        final String fileName = FileUtils.getTempDir() + File.separator + ip + "_" + port
                + ".xml";

        // A new bean, so fields not found in the response keep their defaults rather than the
        // previous values.
        MultiServerBean payload = new MultiServerBean();
        try {
            // An IOException here skips parsing, so only the identity fields below are set.
            FileUtils.writeTextToFile(fileName, raspuns);
            try {
                ColumnWidths.parse(new MultiServerXmlHandler(payload), fileName);
            } catch (SAXException e) {
                Logger.logException(this, e);
            }
        } catch (IOException e) {
            Logger.logException(this, e);
        }
        // Restores the row identity even when fetching or parsing failed, so the panel can still
        // match the result to its server.
        payload.setIp(ip);
        payload.setPort(port);
        payload.setName(bean.getName());
        return payload;
    }

}
