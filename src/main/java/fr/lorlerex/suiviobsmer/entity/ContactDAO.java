package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.framework.TopiaQuery;
import org.nuiton.topia.persistence.TopiaDAOImpl;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Contact DAO, found by ToPIA under this name.
 */
public class ContactDAO extends TopiaDAOImpl<Contact> {

    @Override
    public Class<Contact> getEntityClass() {
        return Contact.class;
    }

    /**
     * Contacts with the boat whose sample row belongs to the company, latest first.
     */
    public TopiaQuery createQueryLastContactForBoat(Boat boat, Company company) {
        // Ordered by creation date, not by boarding date, so the first result is the newest
        // contact created. Contacts with no sample row never match.
        return createQuery()
                .addEquals("boat", boat)
                .addEquals("sampleRow.company", company)
                .addOrderDesc(TopiaEntity.TOPIA_CREATE_DATE);
    }

}
