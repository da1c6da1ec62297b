// Stand-in for the in-house framework's logger: MessageFormat patterns ({0}, {1}) over java.util.logging.
package org.soul.commons.log;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    private final Logger logger;

    Log(String name) {
        this.logger = Logger.getLogger(name);
    }

    private void log(Level level, Throwable e, String pattern, Object... args) {
        if (!logger.isLoggable(level)) {
            return;
        }
        String text = pattern;
        if (pattern != null && args != null && args.length > 0) {
            try {
                text = MessageFormat.format(pattern.replace("'", "''"), args);
            } catch (IllegalArgumentException ex) {
                text = pattern;
            }
        }
        logger.log(level, text, e);
    }

    public void debug(String pattern, Object... args) { log(Level.FINE, null, pattern, args); }

    public void info(String pattern, Object... args) { log(Level.INFO, null, pattern, args); }

    public void warn(String pattern, Object... args) { log(Level.WARNING, null, pattern, args); }

    public void error(String pattern, Object... args) { log(Level.SEVERE, null, pattern, args); }

    public void error(Throwable e, String pattern, Object... args) { log(Level.SEVERE, e, pattern, args); }

    public void error(Throwable e) { log(Level.SEVERE, e, e == null ? null : e.getMessage()); }

    public void warn(Throwable e, String pattern, Object... args) { log(Level.WARNING, e, pattern, args); }
}
