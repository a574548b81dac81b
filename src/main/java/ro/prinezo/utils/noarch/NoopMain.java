/*
 * Starts logging to noop.log at DEBUGVERBOSE, logs the start time, each argument with its index
 * and the exit time, then calls StringUtils.finish.
 */
package ro.prinezo.utils.noarch;

import java.util.Date;

import unnamed.StringUtils;

public class NoopMain {
    public static final void main(String[] args) {
        // Level 6 lets the DEBUG (5) messages below through.
        Logger.getInstance(Logger.DEBUGVERBOSE, "noop.log");
        Logger.logDebug(NoopMain.class.getName(), "Starting at " + new Date().toString() + " with params (" + args.length + "): ");
        for(int i = 0; i < args.length; i++) {
            Logger.logDebug(NoopMain.class.getName(), i + " = \"" + args[i] + "\" , ");
        }
        Logger.logDebug(NoopMain.class.getName(), "Exiting at " + new Date().toString());
        StringUtils.finish();
    }
}
