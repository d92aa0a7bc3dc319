/*
 * Holds a company's contact data and notes for one boat as a ToPIA entity, and counts the boat's
 * completed boardings. Both public counters go through countBoardings. It opens its own
 * transaction on the shared root context, queries Contact through the DAO helper, and hands any
 * failure to serviceException, which rolls back and rethrows. Every field accessor fires ToPIA's
 * pre and post read or write events around the field access, and accept walks all eight fields in
 * declaration order.
 */
package fr.lorlerex.suiviobsmer.entity;

import fr.lorlerex.suiviobsmer.SuiviObsmerContext;
import fr.lorlerex.suiviobsmer.SuiviObsmerException;
import fr.lorlerex.suiviobsmer.SuiviObsmerModelDAOHelper;
import fr.lorlerex.suiviobsmer.bean.ContactState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaQuery;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Implementation of {@link BoatInfos}.
 */
public class BoatInfosImpl extends TopiaEntityAbstract implements BoatInfos {

    private static final long serialVersionUID = 1L;

    public String contactFirstName;
    public String contactLastName;
    public String contactEmail;
    public String contactPhoneNumber;
    /**
     * dup is an Integer, so unlike a primitive it may hold null.
     */
    public Integer dup;
    public String comment;
    /**
     * company and boat feed the boarding count: boat is always matched, company only for the
     * company count.
     */
    public Company company;
    public Boat boat;

    /**
     * Boardings of this info's boat: its contacts in state BOARDING_DONE whose boarding date lies
     * in the twelve months that end at referenceDate.
     */
    @Override
    public int getNbBoarding(Date referenceDate) throws SuiviObsmerException {
        return countBoardings(referenceDate, false);
    }

    /**
     * The same as getNbBoarding, counting only the contacts whose sample row belongs to this
     * info's company.
     */
    @Override
    public int getNbBoardingForCompany(Date referenceDate) throws SuiviObsmerException {
        return countBoardings(referenceDate, true);
    }

    /**
     * Counts in its own transaction from the root context, closed here on success; on any
     * exception the transaction goes to serviceException.
     */
    protected int countBoardings(Date referenceDate, boolean forCompany) throws SuiviObsmerException {
        // The 0 set here is not returned on failure, because serviceException always throws.
        int result = 0;
        // transaction starts as null, so a failure in getTopiaRootContext or beginTransaction
        // reaches serviceException with null, which then skips the rollback.
        TopiaContext transaction = null;
        try {
            transaction = SuiviObsmerContext.getTopiaRootContext().beginTransaction();
            // The window is (referenceDate minus one calendar year, referenceDate]. For a
            // referenceDate in year Y, a boarding at the same instant in Y-1 is excluded by GT,
            // and one at referenceDate itself is included by LE.
            Calendar yearBefore = Calendar.getInstance();
            yearBefore.setTime(referenceDate);
            yearBefore.add(Calendar.YEAR, -1);
            // The query restricts Contact to this info's boat. It matches state as a string
            // against the BOARDING_DONE name, since Contact stores the name, and keeps
            // boardingDate within the window.
            TopiaQuery query = SuiviObsmerModelDAOHelper.getContactDAO(transaction).createQuery()
                    .addEquals("boat", getBoat())
                    .addEquals("state", ContactState.BOARDING_DONE.name())
                    .addWhere("boardingDate", TopiaQuery.Op.GT, yearBefore.getTime())
                    .addWhere("boardingDate", TopiaQuery.Op.LE, referenceDate);
            if (forCompany) {
                // The company count adds only this condition to the same query, so for the same
                // date it never exceeds the plain count.
                query.addEquals("sampleRow.company", getCompany());
            }
            // The context is closed only after a successful count. An exception before this point
            // leaves the transaction open for serviceException to roll back and close.
            result = query.executeCount(transaction);
            transaction.closeContext();
        }
        catch (Exception eee) {
            // Catching Exception also wraps unchecked failures into SuiviObsmerException with a
            // user message, and keeps the original as cause.
            SuiviObsmerContext.serviceException(transaction, "Impossible de compter les embarquements du navire", eee);
        }
        return result;
    }

    /**
     * Owns no other entity.
     */
    @Override
    public List<TopiaEntity> getComposite() throws TopiaException {
        // A new empty list on each call.
        return new ArrayList<TopiaEntity>();
    }

    /**
     * The names passed are the property names, the same ones the count query uses for boat.
     */
    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, "contactFirstName", String.class, contactFirstName);
        visitor.visit(this, "contactLastName", String.class, contactLastName);
        visitor.visit(this, "contactEmail", String.class, contactEmail);
        visitor.visit(this, "contactPhoneNumber", String.class, contactPhoneNumber);
        visitor.visit(this, "dup", Integer.class, dup);
        visitor.visit(this, "comment", String.class, comment);
        visitor.visit(this, "company", Company.class, company);
        visitor.visit(this, "boat", Boat.class, boat);
        visitor.end(this);
    }

    @Override
    public void setContactFirstName(String value) {
        String _oldValue = this.contactFirstName;
        // Each setter reads the old value first, so both the pre and post write events carry old
        // and new.
        fireOnPreWrite("contactFirstName", _oldValue, value);
        this.contactFirstName = value;
        fireOnPostWrite("contactFirstName", _oldValue, value);
    }

    @Override
    public String getContactFirstName() {
        // Each getter takes the value between the pre-read and post-read events and returns what
        // it took.
        fireOnPreRead("contactFirstName", contactFirstName);
        String result = contactFirstName;
        fireOnPostRead("contactFirstName", contactFirstName);
        return result;
    }

    @Override
    public void setContactLastName(String value) {
        String _oldValue = this.contactLastName;
        fireOnPreWrite("contactLastName", _oldValue, value);
        this.contactLastName = value;
        fireOnPostWrite("contactLastName", _oldValue, value);
    }

    @Override
    public String getContactLastName() {
        fireOnPreRead("contactLastName", contactLastName);
        String result = contactLastName;
        fireOnPostRead("contactLastName", contactLastName);
        return result;
    }

    @Override
    public void setContactEmail(String value) {
        String _oldValue = this.contactEmail;
        fireOnPreWrite("contactEmail", _oldValue, value);
        this.contactEmail = value;
        fireOnPostWrite("contactEmail", _oldValue, value);
    }

    @Override
    public String getContactEmail() {
        fireOnPreRead("contactEmail", contactEmail);
        String result = contactEmail;
        fireOnPostRead("contactEmail", contactEmail);
        return result;
    }

    @Override
    public void setContactPhoneNumber(String value) {
        String _oldValue = this.contactPhoneNumber;
        fireOnPreWrite("contactPhoneNumber", _oldValue, value);
        this.contactPhoneNumber = value;
        fireOnPostWrite("contactPhoneNumber", _oldValue, value);
    }

    @Override
    public String getContactPhoneNumber() {
        fireOnPreRead("contactPhoneNumber", contactPhoneNumber);
        String result = contactPhoneNumber;
        fireOnPostRead("contactPhoneNumber", contactPhoneNumber);
        return result;
    }

    @Override
    public void setDup(Integer value) {
        Integer _oldValue = this.dup;
        fireOnPreWrite("dup", _oldValue, value);
        this.dup = value;
        fireOnPostWrite("dup", _oldValue, value);
    }

    @Override
    public Integer getDup() {
        fireOnPreRead("dup", dup);
        Integer result = dup;
        fireOnPostRead("dup", dup);
        return result;
    }

    @Override
    public void setComment(String value) {
        String _oldValue = this.comment;
        fireOnPreWrite("comment", _oldValue, value);
        this.comment = value;
        fireOnPostWrite("comment", _oldValue, value);
    }

    @Override
    public String getComment() {
        fireOnPreRead("comment", comment);
        String result = comment;
        fireOnPostRead("comment", comment);
        return result;
    }

    @Override
    public void setCompany(Company value) {
        Company _oldValue = this.company;
        fireOnPreWrite("company", _oldValue, value);
        this.company = value;
        fireOnPostWrite("company", _oldValue, value);
    }

    @Override
    public Company getCompany() {
        fireOnPreRead("company", company);
        Company result = company;
        fireOnPostRead("company", company);
        return result;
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

}
