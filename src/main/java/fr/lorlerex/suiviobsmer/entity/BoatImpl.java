/*
 * Adds to the generated boat the rule deciding whether a company may start a new contact with it.
 * The rule is judged from the boat's active flag and from the state of the last contact between
 * the boat and that company, read in a transaction opened just for this check.
 */
package fr.lorlerex.suiviobsmer.entity;

import fr.lorlerex.suiviobsmer.SuiviObsmerContext;
import fr.lorlerex.suiviobsmer.SuiviObsmerException;
import fr.lorlerex.suiviobsmer.SuiviObsmerModelDAOHelper;
import fr.lorlerex.suiviobsmer.bean.ContactState;

import java.io.Serializable;

import org.nuiton.topia.TopiaContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bateau.
 */
public class BoatImpl extends BoatAbstract implements Serializable, Boat {

    /** log. */
    private static final Logger log = LoggerFactory.getLogger(BoatImpl.class);

    /** Serial identifier. */
    private static final long serialVersionUID = 1L;


    /**
     * Inactive boats answer false without opening a transaction. Otherwise, no previous contact
     * means true, and an existing one gives true only when its state is final. If the lookup fails
     * and serviceException returns instead of throwing, the value computed so far is returned.
     */
    @Override
    public boolean canCreateContact(Company company) throws SuiviObsmerException {
        boolean result = true;
        if (!getActive()) {
            result = false;
        }
        else {
            TopiaContext transaction = null;
            try {
                transaction = SuiviObsmerContext.getTopiaRootContext().beginTransaction();
                ContactDAO dao = SuiviObsmerModelDAOHelper.getContactDAO(transaction);
                Contact contact = dao.createQueryLastContactForBoat(this, company).executeToEntity(transaction, Contact.class);
                if (contact != null) {
                    ContactState state = ContactState.createContactStateEnum(contact.getState());
                    // Si l'embarquement est en attente, non validé ou accepté alors pas la peine d'insiter
                    result = state.isFinalState();
                }
                transaction.closeContext();
            }
            catch (Exception eee) {
                SuiviObsmerContext.serviceException(transaction,"Impossible de récupérer les informations privées du navire lié à la société '" + company.getName() + "'", eee);
            }
        }
        return result;
    }



}
