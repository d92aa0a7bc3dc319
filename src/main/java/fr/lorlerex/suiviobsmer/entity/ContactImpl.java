/*
 * Holds a contact as a ToPIA entity: its boat, its sample row, its state as a string and its
 * boarding date. BoatInfosImpl counts contacts by these fields, matching state against the
 * BOARDING_DONE name and boardingDate against a one-year window. ContactDAO filters them by boat
 * and sampleRow.company and orders them by creation date. Each accessor fires ToPIA's listener
 * events around the field access.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link Contact}.
 */
public class ContactImpl extends TopiaEntityAbstract implements Contact {

    private static final long serialVersionUID = 1L;

    public Boat boat;
    /**
     * sampleRow may become null, because deleting a sample row through SampleRowDAOImpl sets it to
     * null on that row's contacts before the row is deleted.
     */
    public SampleRow sampleRow;
    /**
     * state is stored as a plain String. ContactState.createContactStateEnum turns it back into a
     * constant and throws IllegalArgumentException on any other name.
     */
    public String state;
    /**
     * boardingDate is what the count window tests: above the lower bound strictly, and up to
     * referenceDate inclusive.
     */
    public Date boardingDate;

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
        visitor.visit(this, "state", String.class, state);
        visitor.visit(this, "boardingDate", Date.class, boardingDate);
        visitor.end(this);
    }

    @Override
    public void setBoat(Boat value) {
        Boat _oldValue = this.boat;
        fireOnPreWrite("boat", _oldValue, value);
        this.boat = value;
        fireOnPostWrite("boat", _oldValue, value);
    }

    @Override
    public Boat getBoat() {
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

    @Override
    public void setState(String value) {
        // The old state is read first, so both write events get old and new values.
        String _oldValue = this.state;
        fireOnPreWrite("state", _oldValue, value);
        this.state = value;
        fireOnPostWrite("state", _oldValue, value);
    }

    @Override
    public String getState() {
        fireOnPreRead("state", state);
        String result = state;
        fireOnPostRead("state", state);
        return result;
    }

    @Override
    public void setBoardingDate(Date value) {
        Date _oldValue = this.boardingDate;
        fireOnPreWrite("boardingDate", _oldValue, value);
        this.boardingDate = value;
        fireOnPostWrite("boardingDate", _oldValue, value);
    }

    @Override
    public Date getBoardingDate() {
        fireOnPreRead("boardingDate", boardingDate);
        Date result = boardingDate;
        fireOnPostRead("boardingDate", boardingDate);
        return result;
    }

}
