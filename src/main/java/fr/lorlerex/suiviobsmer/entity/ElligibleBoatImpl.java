/*
 * Links one boat to one sample row as a ToPIA entity, the kind of entry that the eligibility lists
 * on Boat and SampleRow hold. The accessors for both links fire ToPIA's listener events around
 * each field access, and accept visits boat, then sampleRow.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link ElligibleBoat}.
 */
public class ElligibleBoatImpl extends TopiaEntityAbstract implements ElligibleBoat {

    private static final long serialVersionUID = 1L;

    public Boat boat;
    /**
     * Both links are plain references, and the setters here only set the field, so nothing in this
     * class updates the lists on Boat or SampleRow.
     */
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
        visitor.visit(this, "boat", Boat.class, boat);
        visitor.visit(this, "sampleRow", SampleRow.class, sampleRow);
        visitor.end(this);
    }

    @Override
    public void setBoat(Boat value) {
        // The old value is read before the pre-write event, so both events carry old and new.
        Boat _oldValue = this.boat;
        fireOnPreWrite("boat", _oldValue, value);
        this.boat = value;
        fireOnPostWrite("boat", _oldValue, value);
    }

    @Override
    public Boat getBoat() {
        // The value is taken between the two read events, and that taken value is returned.
        fireOnPreRead("boat", boat);
        Boat result = boat;
        fireOnPostRead("boat", boat);
        return result;
    }

    @Override
    public void setSampleRow(SampleRow value) {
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
