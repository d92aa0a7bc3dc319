package fr.lorlerex.suiviobsmer;

/**
 * Failure of a service of the application, with a message for the user.
 */
public class SuiviObsmerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is for the user; cause keeps the underlying failure.
     */
    public SuiviObsmerException(String message, Throwable cause) {
        super(message, cause);
    }

}
