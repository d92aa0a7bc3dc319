package fr.lorlerex.suiviobsmer.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAOImpl;

/**
 * Generic SampleRow DAO, bound to the entity type by SampleRowDAO.
 */
public class SampleRowDAOImpl<E extends SampleRow> extends TopiaDAOImpl<E> {

    /**
     * The cast is unchecked: queries run against SampleRow whatever subtype E is.
     */
    @Override
    public Class<E> getEntityClass() {
        // Unchecked cast, so E is never verified against the class that is returned.
        return (Class<E>) SampleRow.class;
    }

    /**
     * Contacts of the row are kept, with sampleRow set to null; the row's months, logs and
     * eligibility rows go with it.
     */
    @Override
    public void delete(E entity) throws TopiaException {
        // Looked up before super.delete, while the row can still be matched as a property value.
        List<Contact> lContact = getContext().getDAO(Contact.class).findAllByProperties("sampleRow", entity);
        for (Contact item:lContact) {
            item.setSampleRow(null);
        }
        // Runs only once no contact points at the row any more.
        super.delete(entity);
    }

}
