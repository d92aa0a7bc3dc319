/*
 * Holds an activity calendar's link to its boat as a ToPIA entity. The setter and getter wrap each
 * access in ToPIA's pre and post listener events, and accept walks the single field for a visitor.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link ActivityCalendar}.
 */
public class ActivityCalendarImpl extends TopiaEntityAbstract implements ActivityCalendar {

    private static final long serialVersionUID = 1L;

    public Boat boat;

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
        visitor.end(this);
    }

    @Override
    public void setBoat(Boat value) {
        Boat _oldValue = this.boat;
        // The old value is read before the pre-write event, so both events carry old and new, and
        // the field changes only between them.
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

}
