/*
 * Holds the persistent state of a boat: six scalar columns, a ship owner reference and three child
 * collections. Each setter and getter wraps the field access in pre and post read or write events,
 * so listeners on the entity see every change made through them. Collection adders lazily create
 * an ArrayList, point the child's boat back-reference at this boat, then fire a write event
 * carrying the new size; removers and clearers null that back-reference again. update and delete
 * go through the Boat DAO of the entity's context, while accept and getComposite let generic code
 * walk the properties and the owned entities.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaContextImplementor;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaDAO;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

public abstract class BoatAbstract extends TopiaEntityAbstract implements Boat {

    /**
     * The fields are public and mutable, so assigning them directly skips the fire events that the
     * setters raise.
     */
    public int immatriculation;
    public String name;
    public String districtCode;
    public int boatLength;
    public int buildYear;
    public boolean active;

    public ShipOwner shipOwner;
    /**
     * Stays null until the first add or set; every size and empty check below treats null as zero
     * elements.
     */
    public Collection<BoatInfos> companyBoatInfos;
    public Collection<ActivityCalendar> activityCalendar;
    public List<ElligibleBoat> elligibleBoat;


    /**
     * Persists the current field values through the Boat DAO of this entity's context. The cast to
     * TopiaContextImplementor fails with a ClassCastException if the context is of another kind.
     */
    public void update() throws TopiaException {
        ((TopiaContextImplementor) getTopiaContext()).getDAO(Boat.class).update(this);
    }

    /**
     * Removes the entity through the same Boat DAO lookup that update uses.
     */
    public void delete() throws TopiaException {
        ((TopiaContextImplementor) getTopiaContext()).getDAO(Boat.class).delete(this);
    }

    /**
     * Reports each scalar in declaration order, then the owner, then the three collections with
     * both their container type and element type. The calls are bracketed by start and end so a
     * visitor can group them per entity. A new property must be added here to be seen by visitors.
     */
    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, "immatriculation", int.class, immatriculation);
        visitor.visit(this, "name", String.class, name);
        visitor.visit(this, "districtCode", String.class, districtCode);
        visitor.visit(this, "boatLength", int.class, boatLength);
        visitor.visit(this, "buildYear", int.class, buildYear);
        visitor.visit(this, "active", boolean.class, active);

        visitor.visit(this, "shipOwner", ShipOwner.class, shipOwner);
        visitor.visit(this, "companyBoatInfos", Collection.class, BoatInfos.class, companyBoatInfos);
        visitor.visit(this, "activityCalendar", Collection.class, ActivityCalendar.class, activityCalendar);
        visitor.visit(this, "elligibleBoat", List.class, ElligibleBoat.class, elligibleBoat);
        visitor.end(this);
    }

    public List<TopiaEntity> accept() throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        for (TopiaEntity entity : tmp) {
            result.add(entity);
            result.addAll(entity.getAggregate());
        }
        return result;
    }

    /**
     * Collects the entities this boat owns, depth first: each non-null child is followed at once
     * by its own composites. Example: two BoatInfos and one calendar, none of which owns anything,
     * give a list of three.
     */
    @Override
    public List<TopiaEntity> getComposite() throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();

        // compositions
        {
            // Company infos are found by a query on their boat property rather than read from the
            // companyBoatInfos field.
            TopiaDAO<BoatInfos> dao = ((TopiaContextImplementor) getTopiaContext()).getDAO(BoatInfos.class);
            List<BoatInfos> infos = dao.findAllByProperties(BoatInfos.BOAT, this);
            if (infos != null) {
                tmp.addAll(infos);
            }
        }
        // Calendars come from the in-memory collection, which is null until one is added or set.
        if (this.getActivityCalendar() != null) {
            tmp.addAll(this.getActivityCalendar());
        }

        // keep only none null elements
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        // Null entries are dropped before the recursion, because calling getComposite on them
        // would throw.
        for (TopiaEntity entity : tmp) {
            if (entity != null) {
                result.add(entity);
                result.addAll(entity.getComposite());
            }
        }
        return result;
    }

    /**
     * Each setter captures the old value first, so the pre and post write events both carry the
     * old and new pair. The same pattern repeats for every scalar and for the owner.
     */
    @Override
    public void setImmatriculation(int value) {
        int _oldValue = this.immatriculation;
        fireOnPreWrite("immatriculation", _oldValue, value);
        this.immatriculation = value;
        fireOnPostWrite("immatriculation", _oldValue, value);
    }

    /**
     * Getters read the value between the pre and post read events and return that copy. A listener
     * that changes the field during the post event does not change what this call returns.
     */
    @Override
    public int getImmatriculation() {
        fireOnPreRead("immatriculation", immatriculation);
        int result = immatriculation;
        fireOnPostRead("immatriculation", immatriculation);
        return result;
    }

    @Override
    public void setName(String value) {
        String _oldValue = this.name;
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

    @Override
    public void setDistrictCode(String value) {
        String _oldValue = this.districtCode;
        fireOnPreWrite("districtCode", _oldValue, value);
        this.districtCode = value;
        fireOnPostWrite("districtCode", _oldValue, value);
    }

    @Override
    public String getDistrictCode() {
        fireOnPreRead("districtCode", districtCode);
        String result = districtCode;
        fireOnPostRead("districtCode", districtCode);
        return result;
    }

    @Override
    public void setBoatLength(int value) {
        int _oldValue = this.boatLength;
        fireOnPreWrite("boatLength", _oldValue, value);
        this.boatLength = value;
        fireOnPostWrite("boatLength", _oldValue, value);
    }

    @Override
    public int getBoatLength() {
        fireOnPreRead("boatLength", boatLength);
        int result = boatLength;
        fireOnPostRead("boatLength", boatLength);
        return result;
    }

    @Override
    public void setBuildYear(int value) {
        int _oldValue = this.buildYear;
        fireOnPreWrite("buildYear", _oldValue, value);
        this.buildYear = value;
        fireOnPostWrite("buildYear", _oldValue, value);
    }

    @Override
    public int getBuildYear() {
        fireOnPreRead("buildYear", buildYear);
        int result = buildYear;
        fireOnPostRead("buildYear", buildYear);
        return result;
    }

    @Override
    public void setActive(boolean value) {
        boolean _oldValue = this.active;
        fireOnPreWrite("active", _oldValue, value);
        this.active = value;
        fireOnPostWrite("active", _oldValue, value);
    }

    @Override
    public boolean getActive() {
        fireOnPreRead("active", active);
        boolean result = active;
        fireOnPostRead("active", active);
        return result;
    }

    @Override
    public void setShipOwner(ShipOwner value) {
        ShipOwner _oldValue = this.shipOwner;
        fireOnPreWrite("shipOwner", _oldValue, value);
        this.shipOwner = value;
        fireOnPostWrite("shipOwner", _oldValue, value);
    }

    @Override
    public ShipOwner getShipOwner() {
        fireOnPreRead("shipOwner", shipOwner);
        ShipOwner result = shipOwner;
        fireOnPostRead("shipOwner", shipOwner);
        return result;
    }

    /**
     * Adds one info, creating the list on first use and pointing the info back at this boat before
     * adding it. A null value passes the pre-write event, then fails with a NullPointerException
     * on setBoat.
     */
    @Override
    public void addCompanyBoatInfos(BoatInfos value) {
        fireOnPreWrite("companyBoatInfos", null, value);
        if (companyBoatInfos == null) {
            companyBoatInfos = new ArrayList<BoatInfos>();
        }
        value.setBoat(this);
        companyBoatInfos.add(value);
        // The index argument is the size after adding, so the first info added reports 1.
        fireOnPostWrite("companyBoatInfos", companyBoatInfos.size(), null, value);
    }

    /**
     * Delegates the id search to TopiaEntityHelper over the in-memory collection.
     */
    @Override
    public BoatInfos getCompanyBoatInfosByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(companyBoatInfos, topiaId);
    }

    @Override
    public void addAllCompanyBoatInfos(Collection<BoatInfos> values) {
        // A null collection is ignored. Otherwise each item goes through addCompanyBoatInfos, so
        // back-references and events are produced per item.
        if (values == null) {
            return;
        }
        for (BoatInfos item:values) {
            addCompanyBoatInfos(item);
        }
    }

    /**
     * Swaps the whole collection reference without touching the boat back-reference of old or new
     * items, unlike add and remove.
     */
    @Override
    public void setCompanyBoatInfos(Collection<BoatInfos> values) {
        Collection<BoatInfos> _oldValue = companyBoatInfos;
        fireOnPreWrite("companyBoatInfos", _oldValue, values);
        companyBoatInfos = values;
        fireOnPostWrite("companyBoatInfos", _oldValue, values);
    }

    @Override
    public void removeCompanyBoatInfos(BoatInfos value) {
        // The pre-write event fires before presence is known. If the collection is null or lacks
        // the info, an IllegalArgumentException follows and no post event fires.
        fireOnPreWrite("companyBoatInfos", value, null);
        if (companyBoatInfos != null && companyBoatInfos.remove(value)) {
            value.setBoat(null);
            // size() + 1 gives the count before removal: removing one of three infos reports 3.
            fireOnPostWrite("companyBoatInfos", companyBoatInfos.size() + 1, value, null);
        } else {
            throw new IllegalArgumentException("List does not contain given element");
        }
    }

    @Override
    public void clearCompanyBoatInfos() {
        // Back-references are cleared first. A copy of the contents is then taken, so both events
        // still see the old elements after clear() empties the live collection.
        if (companyBoatInfos == null) {
            return;
        }
        for (BoatInfos item:companyBoatInfos) {
            item.setBoat(null);
        }
        Collection<BoatInfos> _oldValue = new ArrayList<BoatInfos>(companyBoatInfos);
        fireOnPreWrite("companyBoatInfos", _oldValue, null);
        companyBoatInfos.clear();
        fireOnPostWrite("companyBoatInfos", _oldValue, null);
    }

    /**
     * Returns the field itself, so changes made through it bypass the events and back-references.
     */
    @Override
    public Collection<BoatInfos> getCompanyBoatInfos() {
        return companyBoatInfos;
    }

    @Override
    public BoatInfos getCompanyBoatInfos(Company value) {
        // Linear search that returns the first info whose company equals the argument. It returns
        // null when the argument or the collection is null, or when nothing matches.
        if ((value == null) || (companyBoatInfos == null)) {
            return null;
        }
        for (BoatInfos item:companyBoatInfos) {
            if (value.equals(item.getCompany())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int sizeCompanyBoatInfos() {
        if (companyBoatInfos == null) {
            return 0;
        }
        return companyBoatInfos.size();
    }

    @Override
    public boolean isCompanyBoatInfosEmpty() {
        return sizeCompanyBoatInfos() == 0;
    }

    /**
     * Same lazy-create, back-reference and event sequence as addCompanyBoatInfos. The parameter
     * shadows the field, hence the this. prefix on field accesses.
     */
    @Override
    public void addActivityCalendar(ActivityCalendar activityCalendar) {
        fireOnPreWrite("activityCalendar", null, activityCalendar);
        if (this.activityCalendar == null) {
            this.activityCalendar = new ArrayList<ActivityCalendar>();
        }
        activityCalendar.setBoat(this);
        this.activityCalendar.add(activityCalendar);
        fireOnPostWrite("activityCalendar", this.activityCalendar.size(), null, activityCalendar);
    }

    @Override
    public void addAllActivityCalendar(Collection<ActivityCalendar> values) {
        if (values == null) {
            return;
        }
        for (ActivityCalendar item:values) {
            addActivityCalendar(item);
        }
    }

    @Override
    public ActivityCalendar getActivityCalendarByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(activityCalendar, topiaId);
    }

    @Override
    public void setActivityCalendar(Collection<ActivityCalendar> values) {
        Collection<ActivityCalendar> _oldValue = activityCalendar;
        fireOnPreWrite("activityCalendar", _oldValue, values);
        activityCalendar = values;
        fireOnPostWrite("activityCalendar", _oldValue, values);
    }

    @Override
    public void removeActivityCalendar(ActivityCalendar value) {
        // Throws IllegalArgumentException when the calendar is absent. The post event's index is
        // the size before removal.
        fireOnPreWrite("activityCalendar", value, null);
        if (activityCalendar != null && activityCalendar.remove(value)) {
            value.setBoat(null);
            fireOnPostWrite("activityCalendar", activityCalendar.size() + 1, value, null);
        } else {
            throw new IllegalArgumentException("List does not contain given element");
        }
    }

    /**
     * Unlike clearCompanyBoatInfos, the events receive the live collection as the new value, which
     * is already empty by the time the post event fires.
     */
    @Override
    public void clearActivityCalendar() {
        if (activityCalendar == null) {
            return;
        }
        for (ActivityCalendar item:activityCalendar) {
            item.setBoat(null);
        }
        Collection<ActivityCalendar> _oldValue = new ArrayList<ActivityCalendar>(activityCalendar);
        fireOnPreWrite("activityCalendar", _oldValue, activityCalendar);
        activityCalendar.clear();
        fireOnPostWrite("activityCalendar", _oldValue, activityCalendar);
    }

    @Override
    public Collection<ActivityCalendar> getActivityCalendar() {
        return activityCalendar;
    }

    @Override
    public int sizeActivityCalendar() {
        if (activityCalendar == null) {
            return 0;
        }
        return activityCalendar.size();
    }

    @Override
    public boolean isActivityCalendarEmpty() {
        return sizeActivityCalendar() == 0;
    }

    /**
     * Same sequence as addActivityCalendar, applied to the eligible boat links.
     */
    @Override
    public void addElligibleBoat(ElligibleBoat elligibleBoat) {
        fireOnPreWrite("elligibleBoat", null, elligibleBoat);
        if (this.elligibleBoat == null) {
            this.elligibleBoat = new ArrayList<ElligibleBoat>();
        }
        elligibleBoat.setBoat(this);
        this.elligibleBoat.add(elligibleBoat);
        fireOnPostWrite("elligibleBoat", this.elligibleBoat.size(), null, elligibleBoat);
    }

    @Override
    public void addAllElligibleBoat(List<ElligibleBoat> values) {
        if (values == null) {
            return;
        }
        for (ElligibleBoat item:values) {
            addElligibleBoat(item);
        }
    }

    @Override
    public ElligibleBoat getElligibleBoatByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(elligibleBoat, topiaId);
    }

    @Override
    public void setElligibleBoat(List<ElligibleBoat> values) {
        List<ElligibleBoat> _oldValue = elligibleBoat;
        fireOnPreWrite("elligibleBoat", _oldValue, values);
        elligibleBoat = values;
        fireOnPostWrite("elligibleBoat", _oldValue, values);
    }

    @Override
    public void removeElligibleBoat(ElligibleBoat value) {
        fireOnPreWrite("elligibleBoat", value, null);
        if (elligibleBoat != null && elligibleBoat.remove(value)) {
            value.setBoat(null);
            fireOnPostWrite("elligibleBoat", elligibleBoat.size() + 1, value, null);
        } else {
            throw new IllegalArgumentException("List does not contain given element");
        }
    }

    @Override
    public void clearElligibleBoat() {
        if (elligibleBoat == null) {
            return;
        }
        for (ElligibleBoat item:elligibleBoat) {
            item.setBoat(null);
        }
        List<ElligibleBoat> _oldValue = new ArrayList<ElligibleBoat>(elligibleBoat);
        fireOnPreWrite("elligibleBoat", _oldValue, elligibleBoat);
        elligibleBoat.clear();
        fireOnPostWrite("elligibleBoat", _oldValue, elligibleBoat);
    }

    @Override
    public List<ElligibleBoat> getElligibleBoat() {
        return elligibleBoat;
    }

    @Override
    public int sizeElligibleBoat() {
        if (elligibleBoat == null) {
            return 0;
        }
        return elligibleBoat.size();
    }

    @Override
    public boolean isElligibleBoatEmpty() {
        return sizeElligibleBoat() == 0;
    }

    /**
     * Shows the scalars and the owner only. The three collections are left out, so printing a boat
     * does not walk its children.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("immatriculation", immatriculation)
                .append("name", name)
                .append("districtCode", districtCode)
                .append("boatLength", boatLength)
                .append("buildYear", buildYear)
                .append("active", active)
                .append("shipOwner", shipOwner)
                .toString();
    }
}
