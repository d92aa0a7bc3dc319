/*
 * Gives the profession entity a ToPIA implementation with no fields of its own: it composes
 * nothing and gives a visitor only start and end.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link Profession}.
 */
public class ProfessionImpl extends TopiaEntityAbstract implements Profession {

    private static final long serialVersionUID = 1L;

    /**
     * Owns no other entity.
     */
    @Override
    public List<TopiaEntity> getComposite() throws TopiaException {
        return new ArrayList<TopiaEntity>();
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        // start and end still reach the visitor, so a walker meets the entity even with no field.
        visitor.start(this);
        visitor.end(this);
    }

}
