/*
 * Keeps a process-wide logger whose state is all static. bootStrap or getInstance opens the log
 * file in append mode as the shared writer. The log methods build a timestamped line and keep it
 * only when its level is at or below logLevel. Error calls that carry a Throwable also notify the
 * registered ErrorCallback listeners and write the stack trace. One of bootStrap or getInstance
 * must run before any logging, because writeLine prints to writer without checking it; a later
 * getInstance switches level and file and closes the file stream it replaces.
 */
package ro.prinezo.utils.noarch;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import unnamed.ErrorCallback;

public class Logger implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Levels rise with detail, and a message passes when its level is at or below logLevel: with
     * logLevel 6, DEBUG (5) is written and PARANOIA (7) is dropped.
     */
    public static final int PARANOIA = 7;

    public static final int DEBUGVERBOSE = 6;

    public static final int DEBUG = 5;

    public static final int VERBOSE = 4;

    public static final int INFO = 3;

    public static final int WARNING = 2;

    public static final int ERROR = 1;

    /**
     * As a logLevel, 0 lets through only messages typed 0 or lower, so every helper below is
     * filtered out; recordError still writes, because it skips the level check.
     */
    public static final int NONE = 0;

    /**
     * this level will be used when loggin in the file
     */
    private static int logLevel = 6;

    /**
     * Relative name, opened in append mode, so repeated runs add to the same file.
     */
    private static String logFile = "boot.log";

    /**
     * Shared output for every write; null until bootStrap or getInstance runs, and System.err if
     * opening the file failed.
     */
    private static PrintStream writer;

    /**
     * Raw Vector of ErrorCallback, notified in registration order by recordError.
     */
    static Vector listeners = new Vector();

    /**
     * Set to the current epoch seconds when getInstance opens its file, then raised by one for
     * each error recorded with a Throwable.
     */
    static long id = 0;

    /**
     * Read only while a stream is being opened, so it must be set before bootStrap or getInstance
     * to redirect System.out and System.err.
     */
    public static boolean grabOutput = false;

    /**
     * Opens logFile with the current defaults and does not close any writer already open.
     */
    public static void bootStrap() {
        // open the log file and, if requested, pipe System.out and System.err to it
        try {
            FileOutputStream fos = new FileOutputStream(logFile, true);
            writer = new PrintStream(fos);
            if(grabOutput) {
                System.setOut(writer);
                System.setErr(writer);
            }
        } catch (IOException e) {
            // If the file cannot be opened, logging falls back to System.err so later writes still
            // have a target.
            e.printStackTrace();
            writer = System.err;
        }
    }

    /**
     * Each call builds a new Logger whose only effect is on the static fields, so the latest
     * call's level and file apply to all logging.
     */
    public static Logger getInstance(int level, String file) {
        instance = new Logger(level, file);
        return instance;
    }

    private Logger(int level, String file) {
        // Kept so the stream being replaced can be closed once the new one is in place.
        PrintStream old = writer;
        try {
            // Printed before any redirection below, so it goes to whatever System.out is at that
            // moment.
            System.out.println("Logger level : " + level + " logger file : " + file);
            // Level and file name are stored before opening, so they keep the new values even if
            // opening fails.
            logLevel = level;
            logFile = file;
            FileOutputStream fos = new FileOutputStream(logFile, true);
            writer = new PrintStream(fos);
            if(grabOutput) {
                System.setOut(writer);
                System.setErr(writer);
            }
            // Reached only when the file opened, so a failed open leaves id unchanged.
            id = System.currentTimeMillis() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
            writer = System.err;
        }
        // Closes the old stream only when it is a separate stream, not the new writer and not the
        // console streams, so System.out and System.err stay usable.
        if (old != null && old != writer && old != System.out && old != System.err) {
            old.close();
        }
    }

    public static void addListener(ErrorCallback callback) {
        // No duplicate check: a callback added twice is notified twice per error.
        listeners.add(callback);
    }

    /**
     * Does nothing for a null Throwable; otherwise it notifies every listener before writing, and
     * it writes whatever logLevel is. It is synchronized so the text and trace of one error stay
     * together.
     */
    private static synchronized void recordError(Throwable e, String errors) {
        if (e != null) {
            for (final Iterator it = listeners.iterator(); it.hasNext();) {
                ErrorCallback er = (ErrorCallback) it.next();
                er.onError(e, errors);
            }
            // Written as given, with no level filter.
            writeLine(errors);
            e.printStackTrace(writer);
            writer.flush();
            id++;
        }
    }

    public static void logException(Object sender, Exception e) {
        // Uses the runtime class name of sender as the source label.
        logException(sender.getClass().getName(), e);
    }

    public static void logException(String clazz, Exception e) {
        // Builds "<date> : <class> : <message>"; a null exception message is appended as "null".
        StringBuffer sb = new StringBuffer();
        sb.append(Formatters.DATE_TIME_AND_SECONDS_FORMAT.format(new Date()));
        sb.append(" : ").append(clazz).append(" : ");
        sb.append(e.getMessage());
        // The trace goes to System.err here and again to writer in recordError, so with grabOutput
        // set it appears twice in the log file.
        e.printStackTrace();
        recordError(e, sb.toString());
    }

    public static void log(String clazz, String message, int type) {
        StringBuffer sb;
        // Example: logInfo("Shop", "ready") with logLevel 6 passes, since INFO is 3, and writes
        // "<date> : Shop : ready".
        if (type <= logLevel) {
            sb = new StringBuffer();
            sb.append(Formatters.DATE_TIME_AND_SECONDS_FORMAT.format(new Date()));
            sb.append(" : ").append(clazz).append(" : ");
            sb.append(message);
            writeLine(sb.toString());
        }
    }

    private static void writeLine(String message) {
        // Ends each line with CRLF whatever the platform, and flushes so each line reaches the
        // file at once.
        writer.print(message);
        writer.print("\r\n");
        writer.flush();
    }

    public static void logInfo(String clazz, String message) {
        log(clazz, message, INFO);
    }

    /**
     * Object overloads label the line with the runtime class name of the argument rather than a
     * given string.
     */
    public static void logInfo(Object clazz, String message) {
        log(clazz.getClass().getName(), message, INFO);
    }

    public static void logParanoia(String clazz, String message) {
        log(clazz, message, PARANOIA);
    }

    public static void logParanoia(Object clazz, String message) {
        log(clazz.getClass().getName(), message, PARANOIA);
    }

    public static void logDebugVerbose(String clazz, String message) {
        log(clazz, message, DEBUGVERBOSE);
    }

    public static void logDebugVerbose(Object clazz, String message) {
        log(clazz.getClass().getName(), message, DEBUGVERBOSE);
    }

    public static void logDebug(String clazz, String message) {
        log(clazz, message, DEBUG);
    }

    public static void logDebug(Object clazz, String message) {
        log(clazz.getClass().getName(), message, DEBUG);
    }

    public static void logVerbose(String clazz, String message) {
        log(clazz, message, VERBOSE);
    }

    public static void logVerbose(Object clazz, String message) {
        log(clazz.getClass().getName(), message, VERBOSE);
    }

    public static void logWarning(String clazz, String message) {
        log(clazz, message, WARNING);
    }

    public static void logWarning(Object clazz, String message) {
        log(clazz.getClass().getName(), message, WARNING);
    }

    public static void logError(String clazz, String message, Throwable e) {
        // The message can be written twice: once timestamped here if ERROR passes logLevel, and
        // once more without timestamp by recordError when e is not null, followed by the trace.
        log(clazz, message, ERROR);
        if (e != null) {
            e.printStackTrace();
        }
        recordError(e, message);
    }

    public static void logError(Object clazz, String message) {
        logError(clazz.getClass().getName(), message, null);
    }

    public static void logError(Object clazz, Throwable e) {
        // Uses the exception's own message, which may be null.
        logError(clazz.getClass().getName(), e.getMessage(), e);
    }

    public static void logError(Object clazz, String message, Throwable e) {
        logError(clazz.getClass().getName(), message, e);
    }

    public static PrintStream getWriter() {
        // May be null before initialization, and a later getInstance can close the stream returned
        // here.
        return writer;
    }

    /**
     * Refers to the Logger most recently built by getInstance.
     */
    private static Logger instance;
}
