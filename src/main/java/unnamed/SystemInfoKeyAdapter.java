/*
 * Gson type adapter that encodes each system info key as a fixed integer code through the id
 * writer and decodes codes from the id reader back to keys. Write tests the value against each of
 * the 26 keys in turn. Read switches over the same 26 codes in ascending order. The codes are
 * pairwise distinct, so reading undoes writing. The two tables must change together: a key added
 * on one side only is written as -1 or read back as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final public class SystemInfoKeyAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    /**
     * Supplied by the caller. This adapter only passes them the stream and the code.
     */
    private JsonIdReader codeReader;
    private JsonIdWriter codeWriter;
    public SystemInfoKeyAdapter(JsonIdReader codeReader, JsonIdWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    public void write(JsonWriter os, Object instance) throws IOException {
        // A null key is written as JSON null, without a code.
        if (instance == null) {
            os.nullValue();
        } else {
            int code;
            // Each branch compares by reference with ==, e.g. PC_NAME is written as 396. A value
            // that matches none of the 26 branches gets -1.
            if (instance == SystemInfoKey.HDD_ID) code = 440;
            else if (instance == SystemInfoKey.STARTUP_DATE) code = 294;
            else if (instance == SystemInfoKey.OS_TYPE) code = 358;
            else if (instance == SystemInfoKey.LOCAL_IP) code = 196;
            else if (instance == SystemInfoKey.ROUTER_IP) code = 265;
            else if (instance == SystemInfoKey.CURRENT_DATE) code = 242;
            else if (instance == SystemInfoKey.PARAMS_ALL) code = 305;
            else if (instance == SystemInfoKey.PARAMS_MODULES) code = 549;
            else if (instance == SystemInfoKey.PC_NAME) code = 396;
            else if (instance == SystemInfoKey.WORKING_DIR) code = 285;
            else if (instance == SystemInfoKey.XML_LAUNCHER_DIR) code = 311;
            else if (instance == SystemInfoKey.DB_NAME) code = 343;
            else if (instance == SystemInfoKey.DB_MAJOR_VERSION) code = 163;
            else if (instance == SystemInfoKey.DB_SERVER_HOST) code = 349;
            else if (instance == SystemInfoKey.DB_SERVER_PORT) code = 246;
            else if (instance == SystemInfoKey.DB_CURRENT_VERSION) code = 58;
            else if (instance == SystemInfoKey.LIB_MAJOR_VERSION) code = 377;
            else if (instance == SystemInfoKey.IS_DAEMON) code = 216;
            else if (instance == SystemInfoKey.LIB_CURRENT_VERSION) code = 290;
            else if (instance == SystemInfoKey.LOGO_FILE) code = 173;
            else if (instance == SystemInfoKey.LIB_DEVER_JAR_NAME) code = 99;
            else if (instance == SystemInfoKey.LIB_DEVER_JAR_SHA256) code = 267;
            else if (instance == SystemInfoKey.LIB_DEVER_JAR_SIGNED) code = 519;
            else if (instance == SystemInfoKey.SOCIETATE_BRAND) code = 397;
            else if (instance == SystemInfoKey.SOCIETATE_CUI) code = 346;
            else if (instance == SystemInfoKey.SOCIETATE_NAME) code = 4;
            else code = -1;
            // Every non-null value reaches this call, including unmatched ones carrying -1.
            codeWriter.writeId(os, code);
        }
    }

    public Object read(JsonReader is) throws IOException {
        // The id reader consumes the token. No JSON-null check comes first, so how a null token is
        // handled depends on the reader.
        int code = codeReader.readId(is);
        // The cases list the codes from write in ascending order, e.g. 396 gives PC_NAME. -1 and
        // any unlisted code give null, so an unmatched value written above comes back as null.
        switch (code) {
            case 4:
                return SystemInfoKey.SOCIETATE_NAME;
            case 58:
                return SystemInfoKey.DB_CURRENT_VERSION;
            case 99:
                return SystemInfoKey.LIB_DEVER_JAR_NAME;
            case 163:
                return SystemInfoKey.DB_MAJOR_VERSION;
            case 173:
                return SystemInfoKey.LOGO_FILE;
            case 196:
                return SystemInfoKey.LOCAL_IP;
            case 216:
                return SystemInfoKey.IS_DAEMON;
            case 242:
                return SystemInfoKey.CURRENT_DATE;
            case 246:
                return SystemInfoKey.DB_SERVER_PORT;
            case 265:
                return SystemInfoKey.ROUTER_IP;
            case 267:
                return SystemInfoKey.LIB_DEVER_JAR_SHA256;
            case 285:
                return SystemInfoKey.WORKING_DIR;
            case 290:
                return SystemInfoKey.LIB_CURRENT_VERSION;
            case 294:
                return SystemInfoKey.STARTUP_DATE;
            case 305:
                return SystemInfoKey.PARAMS_ALL;
            case 311:
                return SystemInfoKey.XML_LAUNCHER_DIR;
            case 343:
                return SystemInfoKey.DB_NAME;
            case 346:
                return SystemInfoKey.SOCIETATE_CUI;
            case 349:
                return SystemInfoKey.DB_SERVER_HOST;
            case 358:
                return SystemInfoKey.OS_TYPE;
            case 377:
                return SystemInfoKey.LIB_MAJOR_VERSION;
            case 396:
                return SystemInfoKey.PC_NAME;
            case 397:
                return SystemInfoKey.SOCIETATE_BRAND;
            case 440:
                return SystemInfoKey.HDD_ID;
            case 519:
                return SystemInfoKey.LIB_DEVER_JAR_SIGNED;
            case 549:
                return SystemInfoKey.PARAMS_MODULES;
            default:
                return null;
        }
    }

}
