package fr.lorlerex.suiviobsmer;

import java.net.URL;
import java.net.URLClassLoader;

import org.nuiton.i18n.I18n;
import org.nuiton.i18n.init.ClassPathI18nInitializer;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaContextFactory;
import org.nuiton.topia.TopiaException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives the root context of the persistence, from the settings in TopiaContextImpl.properties.
 */
public class SuiviObsmerContext {

    /** log. */
    private static final Logger log = LoggerFactory.getLogger(SuiviObsmerContext.class);

    /**
     * Created on the first call and then shared by every caller. A failed creation leaves it null,
     * so the next call retries, I18n set-up included.
     */
    private static TopiaContext topiaRootContext;

    /**
     * ToPIA formats its messages through I18n, whose default initializer casts the class loader
     * to URLClassLoader and so fails on Java 9 and later: I18n is first initialized over an empty
     * class loader, with no translation.
     */
    public static synchronized TopiaContext getTopiaRootContext() throws TopiaException {
        if (topiaRootContext == null) {
            I18n.init(new ClassPathI18nInitializer(new URLClassLoader(new URL[0])), null);
            topiaRootContext = TopiaContextFactory.getContext();
        }
        return topiaRootContext;
    }

    /**
     * Rolls back and closes the transaction when there is one, then throws the service exception.
     */
    public static void serviceException(TopiaContext transaction, String message, Exception cause)
            throws SuiviObsmerException {
        // Null when beginTransaction itself failed; then there is nothing to roll back, and the
        // method goes straight to the throw.
        if (transaction != null) {
            try {
                transaction.rollbackTransaction();
                transaction.closeContext();
            } catch (TopiaException eee) {
                // A failure to close is only logged, so the service exception, not this one,
                // reaches the caller.
                log.error("Could not close the transaction", eee);
            }
        }
        // Reached on every path, so a call to this method always ends the caller's catch block by
        // throwing.
        throw new SuiviObsmerException(message, cause);
    }

}
