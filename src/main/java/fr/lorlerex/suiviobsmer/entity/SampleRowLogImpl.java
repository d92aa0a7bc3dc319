/*
 * Persistent entity that holds one reference to a sample row and wraps each read and write of it
 * in the listener events that TopiaEntityAbstract fires; visitors see that one property, and the
 * composite list is always empty.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link SampleRowLog}.
 */
public class SampleRowLogImpl extends TopiaEntityAbstract implements SampleRowLog {

    private static final long serialVersionUID = 1L;

    public SampleRow sampleRow;

    /**
     * Owns no other entity.
     */
    @Override
    public List<TopiaEntity> getComposite() throws TopiaException {
        return new ArrayList<TopiaEntity>();
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        // The property name passed here is the same one that the read and write events use.
        visitor.visit(this, "sampleRow", SampleRow.class, sampleRow);
        visitor.end(this);
    }

    @Override
    public void setSampleRow(SampleRow value) {
        // The old value is kept before the overwrite so that both the pre-write and the post-write
        // events carry the old row and the new one.
        SampleRow _oldValue = this.sampleRow;
        fireOnPreWrite("sampleRow", _oldValue, value);
        this.sampleRow = value;
        fireOnPostWrite("sampleRow", _oldValue, value);
    }

    @Override
    public SampleRow getSampleRow() {
        fireOnPreRead("sampleRow", sampleRow);
        SampleRow result = sampleRow;
        fireOnPostRead("sampleRow", sampleRow);
        return result;
    }

}
