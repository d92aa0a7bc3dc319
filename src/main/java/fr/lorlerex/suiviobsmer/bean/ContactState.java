package fr.lorlerex.suiviobsmer.bean;

/**
 * State of a contact with a boat, stored in Contact.state as the constant's name.
 */
public enum ContactState {

    /**
     * Only REFUSED and BOARDING_DONE close a contact; the other three leave it open.
     */
    WAITING(false),
    NOT_VALIDATED(false),
    ACCEPTED(false),
    REFUSED(true),
    BOARDING_DONE(true);

    private final boolean finalState;

    ContactState(boolean finalState) {
        this.finalState = finalState;
    }

    /**
     * The constant of a stored name; a name that is no constant throws IllegalArgumentException.
     */
    public static ContactState createContactStateEnum(String name) {
        // A null name throws NullPointerException.
        return valueOf(name);
    }

    /**
     * A final state closes the contact: a new one may be created for the boat.
     */
    public boolean isFinalState() {
        return finalState;
    }

}
