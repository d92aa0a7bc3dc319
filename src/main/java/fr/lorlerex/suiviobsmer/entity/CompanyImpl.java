/*
 * Holds a company's name as a ToPIA entity. The name accessors fire ToPIA's listener events around
 * each access, and accept visits the name for entity walkers.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link Company}.
 */
public class CompanyImpl extends TopiaEntityAbstract implements Company {

    private static final long serialVersionUID = 1L;

    public String name;

    /**
     * Owns no other entity.
     */
    @Override
    public List<TopiaEntity> getComposite() throws TopiaException {
        // Returns a new empty list, as the company composes no other entity.
        return new ArrayList<TopiaEntity>();
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, "name", String.class, name);
        visitor.end(this);
    }

    @Override
    public void setName(String value) {
        String _oldValue = this.name;
        // Both write events carry old and new names, and the field changes between them, so a
        // pre-write listener still sees the old field.
        fireOnPreWrite("name", _oldValue, value);
        this.name = value;
        fireOnPostWrite("name", _oldValue, value);
    }

    @Override
    public String getName() {
        fireOnPreRead("name", name);
        String result = name;
        fireOnPostRead("name", name);
        return result;
    }

}
