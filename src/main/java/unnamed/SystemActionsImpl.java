/*
 * The database maintenance behind MaintenancePanel. isEnabled("monitor") backs the database up:
 * pg_dump writes a full SQL copy to backup/<database>_<date>.sql in the work folder, and the copy
 * counts only when pg_dump ends well and the file ends with pg_dump's closing lines.
 * checkIntegrity reads every row of every table of the program's schema; any table that cannot be
 * read fully fails the check.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class SystemActionsImpl implements SystemActions {

    static final String DUMP_END = "-- PostgreSQL database dump complete";

    @Override
    public boolean isEnabled(String function) {
        return "monitor".equals(function)
                && backup(Settings.getInstance().get("db.name", "restaurant"), new File(XmlLauncher.workDir, "backup")) != null;
    }

    @Override
    public boolean checkIntegrity() {
        try (Connection connection = DatabaseSession.connect(Settings.getInstance())) {
            return checkTables(connection);
        } catch (SQLException | RuntimeException e) {
            Logger.logError(this, "verificare baza", e);
            return false;
        }
    }

    /** The complete copy of the database written into the folder, or null (no file is left then). */
    static File backup(String database, File folder) {
        Settings settings = Settings.getInstance();
        folder.mkdirs();
        String stamp;
        synchronized (Formatters.currentDateAndTimeForFileSystem) {
            stamp = Formatters.currentDateAndTimeForFileSystem.format(new Date());
        }
        File file = new File(folder, database + "_" + stamp + ".sql");
        ProcessBuilder builder = new ProcessBuilder("pg_dump", "--no-password", "-h", settings.get("db.host", "localhost"),
                "-p", settings.get("db.port", "5432"), "-U", settings.get("db.user", "restaurant"), "-f", file.getPath(), database);
        builder.environment().put("PGPASSWORD", settings.get("db.password", ""));
        builder.redirectErrorStream(true);
        try {
            Process process = builder.start();
            String output = read(process.getInputStream());
            int exit = process.waitFor();
            if (exit == 0 && endsWith(file, DUMP_END)) {
                Logger.logInfo(SystemActionsImpl.class.getName(), "backup " + file.getPath());
                return file;
            }
            Logger.logError(SystemActionsImpl.class.getName(), "backup esuat (" + exit + "): " + output, null);
        } catch (IOException e) {
            Logger.logError(SystemActionsImpl.class.getName(), "backup esuat: pg_dump", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        file.delete();
        return null;
    }

    /** True when every table of the current schema can be read row by row, to the end. */
    static boolean checkTables(Connection connection) {
        List<String> tables = new ArrayList<>();
        String table = null;
        try {
            try (PreparedStatement list = connection.prepareStatement("select quote_ident(c.relname) from pg_class c"
                    + " join pg_namespace n on n.oid = c.relnamespace where n.nspname = current_schema() and c.relkind in ('r', 'p')");
                    ResultSet rs = list.executeQuery()) {
                while (rs.next()) {
                    tables.add(rs.getString(1));
                }
            }
            for (String name : tables) {
                table = name;
                try (Statement read = connection.createStatement();
                        ResultSet rs = read.executeQuery("select count(*), sum(length(t::text)) from " + name + " t")) {
                    rs.next();
                }
            }
            return !tables.isEmpty();
        } catch (SQLException e) {
            Logger.logError(SystemActionsImpl.class.getName(), "tabela " + table + " nu poate fi citita", e);
            return false;
        }
    }

    /** True when the line is among the file's last lines (pg_dump may add lines after it). */
    private static boolean endsWith(File file, String line) throws IOException {
        if (!file.isFile()) {
            return false;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            int length = (int) Math.min(in.length(), 512);
            byte[] tail = new byte[length];
            in.seek(in.length() - length);
            in.readFully(tail);
            return new String(tail, StandardCharsets.UTF_8).contains(line);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
