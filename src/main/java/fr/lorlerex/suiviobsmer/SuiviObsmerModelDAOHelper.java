/*
 * Hands out the Contact DAO of a transaction, typed as ContactDAO, so that callers such as the
 * boarding count in BoatInfosImpl can build Contact queries on it.
 */
package fr.lorlerex.suiviobsmer;

import fr.lorlerex.suiviobsmer.entity.Contact;
import fr.lorlerex.suiviobsmer.entity.ContactDAO;

import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaContextImplementor;

/**
 * Typed access to the DAOs of a transaction.
 */
public class SuiviObsmerModelDAOHelper {

    public static ContactDAO getContactDAO(TopiaContext transaction) throws TopiaException {
        return (ContactDAO) ((TopiaContextImplementor) transaction).getDAO(Contact.class);
    }

}
