/*
 * Holds the persisted state of a sample row and sends every write through pre- and post-write
 * events, and every read of a scalar or single-reference property through pre- and post-read
 * events, so that listeners on the persistence context can follow changes. Months, logs, eligible
 * boats and contacts are one-to-many children: the add, remove and clear methods set or clear each
 * child's back-reference to this row. Fishing zones are many-to-many, and each zone keeps its own
 * list of rows that these methods update. getComposite walks only the month, log and boat lists,
 * recursing into each child. accept(visitor) passes every field, in declaration order, to an
 * EntityVisitor between start and end calls.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaContextImplementor;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Represents an observation programme, that can be seen as a column in
 * SAMPLING PLAN that can be resumed as a line of data (one line of data in
 * the table Sample Plan ).
 * 
 */
public abstract class SampleRowAbstract extends TopiaEntityAbstract implements SampleRow {

    /** Number of people on board to collect data */
    public int nbObservants;
    /** Average tide time in the period */
    public double averageTideTime;
    /** Programme code ? */
    public String code;
    /** Informations about fishing zone */
    public String fishingZonesInfos;
    /** Action Detail */
    public String comment;
    /** Programme Name */
    public String programName;
    /** First day of period */
    public Date periodBegin;
    /** Last day of period */
    public Date periodEnd;
    /** Programme profession */
    public Profession profession;
    /** sampleMonth (inverse : sampleRow) */
    public List<SampleMonth> sampleMonth;
    /** Programme company */
    public Company company;
    /** sampleRowLog (inverse : sampleRow) */
    public List<SampleRowLog> sampleRowLog;
    /** elligibleBoat (inverse : sampleRow) */
    public List<ElligibleBoat> elligibleBoat;
    /** Area concerned by the programme */
    public List<FishingZone> fishingZone;
    /** Contacts for this programm */
    public Collection<Contact> contact;

    /**
     * Met à jour l'entité <code>this</code> dans la base.
     * 
     * @throws org.nuiton.topia.TopiaException if any pb in update
     */
    public void update() throws TopiaException {
        ((TopiaContextImplementor) getTopiaContext()).getDAO(SampleRow.class).update(this);
    }

    /**
     * Permet de supprimer l'entité <code>this</code> de la base. Cette
     * opération peut lever une exception si la suppression n'est pas permise,
     * par la base de données (à cause des contraintes d'existences).
     * 
     * @throws org.nuiton.topia.TopiaException if any pb in delete
     */
    public void delete() throws TopiaException {
        ((TopiaContextImplementor) getTopiaContext()).getDAO(SampleRow.class).delete(this);
    }

    /**
     * apply visitor on attributes
     * 
     * @throws org.nuiton.topia.TopiaException if any pb in visit
     */
    public void accept(EntityVisitor visitor) throws TopiaException {
        // Fields are reported in declaration order between start and end. Collection fields pass
        // both the container type and the element type, so a visitor can tell a List of
        // SampleMonth from a plain value. The live field values are passed, and any of them may be
        // null.
        visitor.start(this);
        /**
         * Number of people on board to collect data
         */
        visitor.visit(this, "nbObservants", int.class, nbObservants);
        /**
         * Average tide time in the period
         */
        visitor.visit(this, "averageTideTime", double.class, averageTideTime);
        /**
         * Programme code ?
         */
        visitor.visit(this, "code", String.class, code);
        /**
         * Informations about fishing zone
         */
        visitor.visit(this, "fishingZonesInfos", String.class, fishingZonesInfos);
        /**
         * Action Detail
         */
        visitor.visit(this, "comment", String.class, comment);
        /**
         * Programme Name
         */
        visitor.visit(this, "programName", String.class, programName);
        /**
         * First day of period
         */
        visitor.visit(this, "periodBegin", Date.class, periodBegin);
        /**
         * Last day of period
         */
        visitor.visit(this, "periodEnd", Date.class, periodEnd);
        /**
         * Programme profession
         */
        visitor.visit(this, "profession", Profession.class, profession);
        /**
         * sampleMonth (inverse : sampleRow)
         */
        visitor.visit(this, "sampleMonth", List.class, SampleMonth.class, sampleMonth);
        /**
         * Programme company
         */
        visitor.visit(this, "company", Company.class, company);
        /**
         * sampleRowLog (inverse : sampleRow)
         */
        visitor.visit(this, "sampleRowLog", List.class, SampleRowLog.class, sampleRowLog);
        /**
         * elligibleBoat (inverse : sampleRow)
         */
        visitor.visit(this, "elligibleBoat", List.class, ElligibleBoat.class, elligibleBoat);
        /**
         * Area concerned by the programme
         */
        visitor.visit(this, "fishingZone", List.class, FishingZone.class, fishingZone);
        /**
         * Contacts for this programm
         */
        visitor.visit(this, "contact", Collection.class, Contact.class, contact);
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
     * Gathers dependent entities from the month, log and boat lists only; fishing zones and
     * contacts are not included. Each child is followed by its own composite list, so the order is
     * depth first: with months m1 and m2, where m1 has one composite child c1, the result is m1,
     * c1, m2.
     */
    @Override
    public List<TopiaEntity> getComposite() throws TopiaException {
        List<TopiaEntity> tmp = new ArrayList<TopiaEntity>();
        // A null list simply contributes nothing, so a row that was never given children yields an
        // empty result.
        if (getSampleMonth() != null) {
            tmp.addAll(getSampleMonth());
        }
        if (getSampleRowLog() != null) {
            tmp.addAll(getSampleRowLog());
        }
        if (getElligibleBoat() != null) {
            tmp.addAll(getElligibleBoat());
        }
        List<TopiaEntity> result = new ArrayList<TopiaEntity>();
        for (TopiaEntity entity : tmp) {
            // Null elements inside a list are skipped; calling getComposite on them would throw.
            if (entity != null) {
                result.add(entity);
                result.addAll(entity.getComposite());
            }
        }
        return result;
    }

    @Override
    public void setNbObservants(int nbObservants) {
        // Every scalar setter follows the same pattern: capture the old value, fire the pre-write
        // event with old and new values, assign, then fire the post-write event. The old value
        // must be read before the assignment, or both events would carry the new value.
        int oldValue = this.nbObservants;
        fireOnPreWrite("nbObservants", oldValue, nbObservants);
        this.nbObservants = nbObservants;
        fireOnPostWrite("nbObservants", oldValue, nbObservants);
    }

    @Override
    public int getNbObservants() {
        // Getters fire a read event on each side of the read. The value is copied into result
        // between the two events, and that copy is what is returned.
        fireOnPreRead("nbObservants", this.nbObservants);
        int result = this.nbObservants;
        fireOnPostRead("nbObservants", this.nbObservants);
        return result;
    }

    @Override
    public void setAverageTideTime(double averageTideTime) {
        double oldValue = this.averageTideTime;
        fireOnPreWrite("averageTideTime", oldValue, averageTideTime);
        this.averageTideTime = averageTideTime;
        // The double is stored as given; no range is enforced, so negative values or NaN are
        // accepted.
        fireOnPostWrite("averageTideTime", oldValue, averageTideTime);
    }

    @Override
    public double getAverageTideTime() {
        fireOnPreRead("averageTideTime", this.averageTideTime);
        double result = this.averageTideTime;
        fireOnPostRead("averageTideTime", this.averageTideTime);
        return result;
    }

    @Override
    public void setCode(String code) {
        String oldValue = this.code;
        // No equality check is made, so setting the same code again still fires both events.
        fireOnPreWrite("code", oldValue, code);
        this.code = code;
        fireOnPostWrite("code", oldValue, code);
    }

    @Override
    public String getCode() {
        fireOnPreRead("code", this.code);
        String result = this.code;
        fireOnPostRead("code", this.code);
        return result;
    }

    @Override
    public void setFishingZonesInfos(String fishingZonesInfos) {
        String oldValue = this.fishingZonesInfos;
        fireOnPreWrite("fishingZonesInfos", oldValue, fishingZonesInfos);
        this.fishingZonesInfos = fishingZonesInfos;
        fireOnPostWrite("fishingZonesInfos", oldValue, fishingZonesInfos);
    }

    @Override
    public String getFishingZonesInfos() {
        fireOnPreRead("fishingZonesInfos", this.fishingZonesInfos);
        String result = this.fishingZonesInfos;
        fireOnPostRead("fishingZonesInfos", this.fishingZonesInfos);
        return result;
    }

    @Override
    public void setComment(String comment) {
        String oldValue = this.comment;
        fireOnPreWrite("comment", oldValue, comment);
        this.comment = comment;
        fireOnPostWrite("comment", oldValue, comment);
    }

    @Override
    public String getComment() {
        fireOnPreRead("comment", this.comment);
        String result = this.comment;
        fireOnPostRead("comment", this.comment);
        return result;
    }

    @Override
    public void setProgramName(String programName) {
        String oldValue = this.programName;
        fireOnPreWrite("programName", oldValue, programName);
        this.programName = programName;
        fireOnPostWrite("programName", oldValue, programName);
    }

    @Override
    public String getProgramName() {
        fireOnPreRead("programName", this.programName);
        String result = this.programName;
        fireOnPostRead("programName", this.programName);
        return result;
    }

    @Override
    public void setPeriodBegin(Date periodBegin) {
        Date oldValue = this.periodBegin;
        fireOnPreWrite("periodBegin", oldValue, periodBegin);
        // The Date reference is stored as given. Later changes made to that same Date object show
        // up in this row without any event.
        this.periodBegin = periodBegin;
        fireOnPostWrite("periodBegin", oldValue, periodBegin);
    }

    @Override
    public Date getPeriodBegin() {
        fireOnPreRead("periodBegin", this.periodBegin);
        Date result = this.periodBegin;
        fireOnPostRead("periodBegin", this.periodBegin);
        return result;
    }

    @Override
    public void setPeriodEnd(Date periodEnd) {
        Date oldValue = this.periodEnd;
        fireOnPreWrite("periodEnd", oldValue, periodEnd);
        this.periodEnd = periodEnd;
        fireOnPostWrite("periodEnd", oldValue, periodEnd);
    }

    @Override
    public Date getPeriodEnd() {
        fireOnPreRead("periodEnd", this.periodEnd);
        Date result = this.periodEnd;
        fireOnPostRead("periodEnd", this.periodEnd);
        return result;
    }

    @Override
    public void setProfession(Profession profession) {
        Profession oldValue = this.profession;
        fireOnPreWrite("profession", oldValue, profession);
        this.profession = profession;
        fireOnPostWrite("profession", oldValue, profession);
    }

    @Override
    public Profession getProfession() {
        fireOnPreRead("profession", this.profession);
        Profession result = this.profession;
        fireOnPostRead("profession", this.profession);
        return result;
    }

    @Override
    public void addSampleMonth(SampleMonth sampleMonth) {
        // The pre-write event fires before the list exists or the argument is checked. A null
        // argument then fails with NullPointerException at setSampleRow, after the event has been
        // sent.
        fireOnPreWrite("sampleMonth", null, sampleMonth);
        // The list is created lazily on the first add, so a new row may hold null until then.
        if (this.sampleMonth == null) {
            this.sampleMonth = new ArrayList<SampleMonth>();
        }
        // Setting the back-reference keeps both sides of the one-to-many link in step. There is no
        // duplicate check, so adding the same month twice stores it twice.
        sampleMonth.setSampleRow(this);
        this.sampleMonth.add(sampleMonth);
        // The size passed is the count after adding: 1 for the first month added to an empty list.
        fireOnPostWrite("sampleMonth", this.sampleMonth.size(), null, sampleMonth);
    }

    @Override
    public void addAllSampleMonth(List<SampleMonth> sampleMonth) {
        // A null list is ignored. Each element goes through addSampleMonth, so each one gets its
        // back-reference and its own pair of events.
        if (sampleMonth == null) {
            return;
        }
        for (SampleMonth o : sampleMonth) {
            addSampleMonth(o);
        }
    }

    @Override
    public SampleMonth getSampleMonthByTopiaId(String topiaId) {
        // Delegates the search to TopiaEntityHelper over the live list.
        return TopiaEntityHelper.getEntityByTopiaId(sampleMonth, topiaId);
    }

    @Override
    public void setSampleMonth(List<SampleMonth> sampleMonth) {
        List<SampleMonth> oldValue = this.sampleMonth;
        // Replaces the list wholesale. Unlike add, remove and clear, this leaves the
        // back-references of months entering or leaving the list unchanged.
        fireOnPreWrite("sampleMonth", oldValue, sampleMonth);
        this.sampleMonth = sampleMonth;
        fireOnPostWrite("sampleMonth", oldValue, sampleMonth);
    }

    @Override
    public void removeSampleMonth(SampleMonth sampleMonth) {
        // The pre-write event fires before the membership check, so it is sent even when the
        // method then throws.
        fireOnPreWrite("sampleMonth", sampleMonth, null);
        // List.remove uses equals and removes only the first matching occurrence. The
        // back-reference is cleared only when something was actually removed.
        if (this.sampleMonth != null && this.sampleMonth.remove(sampleMonth)) {
            sampleMonth.setSampleRow(null);
            // Adding 1 to size() reports the count as it was before the removal: removing one of
            // three months passes 3.
            fireOnPostWrite("sampleMonth", this.sampleMonth.size() + 1, sampleMonth, null);
            return;
        }
        // Reached both when the list is null and when the element is not in it.
        throw new IllegalArgumentException("List does not contain given element");
    }

    @Override
    public void clearSampleMonth() {
        // A list that was never created has nothing to clear, and no events fire in that case.
        if (sampleMonth == null) {
            return;
        }
        // Children are detached before the events fire, so listeners see the months already
        // without their row.
        for (SampleMonth item : sampleMonth) {
            item.setSampleRow(null);
        }
        // A copy is needed because clear() empties this same list object. Without the copy, the
        // post-write event would receive the same emptied list as both old and new value.
        List<SampleMonth> oldValue = new ArrayList<SampleMonth>(sampleMonth);
        fireOnPreWrite("sampleMonth", oldValue, sampleMonth);
        sampleMonth.clear();
        fireOnPostWrite("sampleMonth", oldValue, sampleMonth);
    }

    @Override
    public List<SampleMonth> getSampleMonth() {
        // Returns the live list rather than a copy, and fires no read event. Changes made through
        // it bypass the back-reference and event handling.
        return sampleMonth;
    }

    @Override
    public int sizeSampleMonth() {
        // A list that was never created counts as 0, so isSampleMonthEmpty is true for both a null
        // list and an empty one.
        if (sampleMonth == null) {
            return 0;
        }
        return sampleMonth.size();
    }

    @Override
    public boolean isSampleMonthEmpty() {
        return sizeSampleMonth() == 0;
    }

    @Override
    public void setCompany(Company company) {
        Company oldValue = this.company;
        fireOnPreWrite("company", oldValue, company);
        this.company = company;
        fireOnPostWrite("company", oldValue, company);
    }

    @Override
    public Company getCompany() {
        fireOnPreRead("company", this.company);
        Company result = this.company;
        fireOnPostRead("company", this.company);
        return result;
    }

    @Override
    public void addSampleRowLog(SampleRowLog sampleRowLog) {
        // Logs follow the same one-to-many pattern as months: the pre-write event fires first, the
        // list is created lazily, the back-reference is set on the log, and the post-write event
        // gets the size after adding.
        fireOnPreWrite("sampleRowLog", null, sampleRowLog);
        if (this.sampleRowLog == null) {
            this.sampleRowLog = new ArrayList<SampleRowLog>();
        }
        sampleRowLog.setSampleRow(this);
        this.sampleRowLog.add(sampleRowLog);
        fireOnPostWrite("sampleRowLog", this.sampleRowLog.size(), null, sampleRowLog);
    }

    @Override
    public void addAllSampleRowLog(List<SampleRowLog> sampleRowLog) {
        if (sampleRowLog == null) {
            return;
        }
        for (SampleRowLog o : sampleRowLog) {
            addSampleRowLog(o);
        }
    }

    @Override
    public SampleRowLog getSampleRowLogByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(sampleRowLog, topiaId);
    }

    @Override
    public void setSampleRowLog(List<SampleRowLog> sampleRowLog) {
        List<SampleRowLog> oldValue = this.sampleRowLog;
        fireOnPreWrite("sampleRowLog", oldValue, sampleRowLog);
        this.sampleRowLog = sampleRowLog;
        fireOnPostWrite("sampleRowLog", oldValue, sampleRowLog);
    }

    @Override
    public void removeSampleRowLog(SampleRowLog sampleRowLog) {
        // Same rule as removeSampleMonth: the pre-write event is sent before the check, and a null
        // list or an absent log throws IllegalArgumentException.
        fireOnPreWrite("sampleRowLog", sampleRowLog, null);
        if (this.sampleRowLog != null && this.sampleRowLog.remove(sampleRowLog)) {
            sampleRowLog.setSampleRow(null);
            // Reports the count before removal, for example 2 when one of two logs is removed.
            fireOnPostWrite("sampleRowLog", this.sampleRowLog.size() + 1, sampleRowLog, null);
            return;
        }
        throw new IllegalArgumentException("List does not contain given element");
    }

    @Override
    public void clearSampleRowLog() {
        if (sampleRowLog == null) {
            return;
        }
        for (SampleRowLog item : sampleRowLog) {
            item.setSampleRow(null);
        }
        // Copied before clear() for the same reason as in clearSampleMonth.
        List<SampleRowLog> oldValue = new ArrayList<SampleRowLog>(sampleRowLog);
        fireOnPreWrite("sampleRowLog", oldValue, sampleRowLog);
        sampleRowLog.clear();
        fireOnPostWrite("sampleRowLog", oldValue, sampleRowLog);
    }

    @Override
    public List<SampleRowLog> getSampleRowLog() {
        // Live list, returned with no read event.
        return sampleRowLog;
    }

    @Override
    public int sizeSampleRowLog() {
        if (sampleRowLog == null) {
            return 0;
        }
        return sampleRowLog.size();
    }

    @Override
    public boolean isSampleRowLogEmpty() {
        return sizeSampleRowLog() == 0;
    }

    @Override
    public void addElligibleBoat(ElligibleBoat elligibleBoat) {
        // Eligible boats follow the same owned-child pattern as months and logs, and are the third
        // list walked by getComposite.
        fireOnPreWrite("elligibleBoat", null, elligibleBoat);
        if (this.elligibleBoat == null) {
            this.elligibleBoat = new ArrayList<ElligibleBoat>();
        }
        elligibleBoat.setSampleRow(this);
        this.elligibleBoat.add(elligibleBoat);
        // The count after adding: the third boat added reports 3.
        fireOnPostWrite("elligibleBoat", this.elligibleBoat.size(), null, elligibleBoat);
    }

    @Override
    public void addAllElligibleBoat(List<ElligibleBoat> elligibleBoat) {
        if (elligibleBoat == null) {
            return;
        }
        for (ElligibleBoat o : elligibleBoat) {
            addElligibleBoat(o);
        }
    }

    @Override
    public ElligibleBoat getElligibleBoatByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(elligibleBoat, topiaId);
    }

    @Override
    public void setElligibleBoat(List<ElligibleBoat> elligibleBoat) {
        List<ElligibleBoat> oldValue = this.elligibleBoat;
        fireOnPreWrite("elligibleBoat", oldValue, elligibleBoat);
        this.elligibleBoat = elligibleBoat;
        fireOnPostWrite("elligibleBoat", oldValue, elligibleBoat);
    }

    @Override
    public void removeElligibleBoat(ElligibleBoat elligibleBoat) {
        fireOnPreWrite("elligibleBoat", elligibleBoat, null);
        if (this.elligibleBoat != null && this.elligibleBoat.remove(elligibleBoat)) {
            elligibleBoat.setSampleRow(null);
            // The count before removal, as in the other remove methods.
            fireOnPostWrite("elligibleBoat", this.elligibleBoat.size() + 1, elligibleBoat, null);
            return;
        }
        throw new IllegalArgumentException("List does not contain given element");
    }

    @Override
    public void clearElligibleBoat() {
        if (elligibleBoat == null) {
            return;
        }
        for (ElligibleBoat item : elligibleBoat) {
            item.setSampleRow(null);
        }
        List<ElligibleBoat> oldValue = new ArrayList<ElligibleBoat>(elligibleBoat);
        fireOnPreWrite("elligibleBoat", oldValue, elligibleBoat);
        elligibleBoat.clear();
        fireOnPostWrite("elligibleBoat", oldValue, elligibleBoat);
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

    @Override
    public void addFishingZone(FishingZone fishingZone) {
        // Fishing zones are many-to-many. Instead of a single back-reference, the zone keeps its
        // own list of rows; that list is created here if missing, and this row is appended to it.
        fireOnPreWrite("fishingZone", null, fishingZone);
        if (this.fishingZone == null) {
            this.fishingZone = new ArrayList<FishingZone>();
        }
        if (fishingZone.getSampleRow() == null) {
            fishingZone.setSampleRow(new ArrayList<SampleRow>());
        }
        // No duplicate check is made on either side. Adding the same zone twice lists it twice
        // here and lists this row twice in the zone.
        fishingZone.getSampleRow().add(this);
        this.fishingZone.add(fishingZone);
        fireOnPostWrite("fishingZone", this.fishingZone.size(), null, fishingZone);
    }

    @Override
    public void addAllFishingZone(List<FishingZone> fishingZone) {
        if (fishingZone == null) {
            return;
        }
        for (FishingZone o : fishingZone) {
            addFishingZone(o);
        }
    }

    @Override
    public FishingZone getFishingZoneByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(fishingZone, topiaId);
    }

    @Override
    public void setFishingZone(List<FishingZone> fishingZone) {
        List<FishingZone> oldValue = this.fishingZone;
        // When the whole list is replaced, the zones' own row lists are left as they are.
        fireOnPreWrite("fishingZone", oldValue, fishingZone);
        this.fishingZone = fishingZone;
        fireOnPostWrite("fishingZone", oldValue, fishingZone);
    }

    @Override
    public void removeFishingZone(FishingZone fishingZone) {
        fireOnPreWrite("fishingZone", fishingZone, null);
        if (this.fishingZone != null && this.fishingZone.remove(fishingZone)) {
            // Only one occurrence of this row is taken out of the zone's list, which matches the
            // single occurrence removed here.
            fishingZone.getSampleRow().remove(this);
            fireOnPostWrite("fishingZone", this.fishingZone.size() + 1, fishingZone, null);
            return;
        }
        throw new IllegalArgumentException("List does not contain given element");
    }

    @Override
    public void clearFishingZone() {
        if (fishingZone == null) {
            return;
        }
        for (FishingZone item : fishingZone) {
            // Each zone drops this row from its own list before this side is emptied.
            item.getSampleRow().remove(this);
        }
        List<FishingZone> oldValue = new ArrayList<FishingZone>(fishingZone);
        fireOnPreWrite("fishingZone", oldValue, fishingZone);
        fishingZone.clear();
        fireOnPostWrite("fishingZone", oldValue, fishingZone);
    }

    @Override
    public List<FishingZone> getFishingZone() {
        return fishingZone;
    }

    @Override
    public int sizeFishingZone() {
        if (fishingZone == null) {
            return 0;
        }
        return fishingZone.size();
    }

    @Override
    public boolean isFishingZoneEmpty() {
        return sizeFishingZone() == 0;
    }

    @Override
    public void addContact(Contact contact) {
        // Contacts keep a single back-reference, like the owned lists. They are held in a
        // Collection that is created as an ArrayList, and getComposite does not include them.
        fireOnPreWrite("contact", null, contact);
        if (this.contact == null) {
            this.contact = new ArrayList<Contact>();
        }
        contact.setSampleRow(this);
        this.contact.add(contact);
        // The count after adding, as for the other relations.
        fireOnPostWrite("contact", this.contact.size(), null, contact);
    }

    @Override
    public void addAllContact(Collection<Contact> contact) {
        if (contact == null) {
            return;
        }
        for (Contact o : contact) {
            addContact(o);
        }
    }

    @Override
    public Contact getContactByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(contact, topiaId);
    }

    @Override
    public void setContact(Collection<Contact> contact) {
        Collection<Contact> oldValue = this.contact;
        fireOnPreWrite("contact", oldValue, contact);
        this.contact = contact;
        fireOnPostWrite("contact", oldValue, contact);
    }

    @Override
    public void removeContact(Contact contact) {
        fireOnPreWrite("contact", contact, null);
        // Collection.remove uses equals and removes one matching contact.
        if (this.contact != null && this.contact.remove(contact)) {
            contact.setSampleRow(null);
            fireOnPostWrite("contact", this.contact.size() + 1, contact, null);
            return;
        }
        throw new IllegalArgumentException("List does not contain given element");
    }

    @Override
    public void clearContact() {
        if (contact == null) {
            return;
        }
        for (Contact item : contact) {
            item.setSampleRow(null);
        }
        // The copy is made into an ArrayList whatever the collection's own type, since clear()
        // empties the original.
        Collection<Contact> oldValue = new ArrayList<Contact>(contact);
        fireOnPreWrite("contact", oldValue, contact);
        contact.clear();
        fireOnPostWrite("contact", oldValue, contact);
    }

    @Override
    public Collection<Contact> getContact() {
        // Live collection, returned with no read event.
        return contact;
    }

    @Override
    public int sizeContact() {
        // A null collection counts as 0, so isContactEmpty is true before the first add.
        if (contact == null) {
            return 0;
        }
        return contact.size();
    }

    @Override
    public boolean isContactEmpty() {
        return sizeContact() == 0;
    }

    @Override
    public String toString() {
        // Prints only the scalar fields and the two single references; the five collections are
        // left out.
        return new ToStringBuilder(this)
                .append("nbObservants", nbObservants)
                .append("averageTideTime", averageTideTime)
                .append("code", code)
                .append("fishingZonesInfos", fishingZonesInfos)
                .append("comment", comment)
                .append("programName", programName)
                .append("periodBegin", periodBegin)
                .append("periodEnd", periodEnd)
                .append("profession", profession)
                .append("company", company)
                .toString();
    }

}
