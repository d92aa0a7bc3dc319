/*
 * JUnit tests of the rules that read a boat's contacts: whether Boat.canCreateContact allows a new
 * contact for a company, how it fails on a stored state that is no ContactState, and how BoatInfos
 * counts boardings over the months before a reference date. Contacts are built by a helper that
 * links each one to a sample row, whose company is the one the rules look at, and dates them with
 * shift.
 */
package fr.lorlerex.suiviobsmer.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.lorlerex.suiviobsmer.AbstractSuiviObsmerTest;
import fr.lorlerex.suiviobsmer.SuiviObsmerException;
import fr.lorlerex.suiviobsmer.bean.ContactState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.nuiton.topia.TopiaException;

public class ContactRulesTest extends AbstractSuiviObsmerTest {

    private SampleRow createRow(Company company) throws TopiaException {
        SampleRow row = create(SampleRow.class, new SampleRowImpl());
        row.setCompany(company);
        return row;
    }

    /**
     * The same date serves as both the creation date and the boarding date, and the row, not the
     * contact, carries the company.
     */
    private Contact createContact(Boat boat, SampleRow row, ContactState state, Date date) throws TopiaException {
        Contact contact = create(Contact.class, new ContactImpl());
        contact.setBoat(boat);
        contact.setState(state.name());
        contact.setTopiaCreateDate(date);
        contact.setBoardingDate(date);
        row.addContact(contact);
        return contact;
    }

    /**
     * Moves a date by amount units of a Calendar field, with negative amounts going back: shift(d,
     * Calendar.MONTH, -1) is one month before d.
     */
    private static Date shift(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    @Test
    public void canCreateContactFollowsTheLatestContactOfTheCompany() throws Exception {
        Company company = create(Company.class, new CompanyImpl());
        Company otherCompany = create(Company.class, new CompanyImpl());
        Boat boat = create(Boat.class, new BoatImpl());
        boat.setActive(true);
        SampleRow row = createRow(company);
        Date now = new Date();
        // The boat is active and has no contact yet, which the rule is expected to allow.
        transaction.commitTransaction();
        assertTrue(boat.canCreateContact(company));

        createContact(boat, row, ContactState.REFUSED, shift(now, Calendar.DAY_OF_MONTH, -2));
        Contact latest = createContact(boat, row, ContactState.WAITING, shift(now, Calendar.DAY_OF_MONTH, -1));
        // a later contact of another company does not count
        createContact(boat, createRow(otherCompany), ContactState.WAITING, now);
        List<Boolean> answers = new ArrayList<Boolean>();
        // The latest contact of company takes each state in turn and is committed before each
        // call, so each answer depends only on that state.
        for (ContactState state : ContactState.values()) {
            latest.setState(state.name());
            transaction.commitTransaction();
            answers.add(boat.canCreateContact(company));
        }
        // Expected: the first three declared states forbid a new contact and the last two allow
        // it.
        assertEquals(List.of(false, false, false, true, true), answers);
        // For otherCompany the latest contact is WAITING, which is expected to forbid a new one.
        assertFalse(boat.canCreateContact(otherCompany));
    }

    @Test
    public void unknownStateFailsWithTheCompanyName() throws Exception {
        Company company = create(Company.class, new CompanyImpl());
        company.setName("Armement Breton");
        Boat boat = create(Boat.class, new BoatImpl());
        Contact contact = createContact(boat, createRow(company), ContactState.WAITING, new Date());
        contact.setState("LOST");
        transaction.commitTransaction();
        // an inactive boat runs no query, so the stored state is never read
        assertFalse(boat.canCreateContact(company));

        // Once the boat is active, the stored state is read, and the exception message must name
        // the company in quotes.
        boat.setActive(true);
        try {
            boat.canCreateContact(company);
            fail("LOST is no contact state");
        } catch (SuiviObsmerException eee) {
            assertTrue(eee.getMessage(), eee.getMessage().contains("'Armement Breton'"));
        }
    }

    @Test
    public void boardingsOfTheLastTwelveMonths() throws Exception {
        Company company = create(Company.class, new CompanyImpl());
        Company otherCompany = create(Company.class, new CompanyImpl());
        Boat boat = create(Boat.class, new BoatImpl());
        Boat otherBoat = create(Boat.class, new BoatImpl());
        BoatInfos infos = create(BoatInfos.class, new BoatInfosImpl());
        infos.setCompany(company);
        boat.addCompanyBoatInfos(infos);
        SampleRow row = createRow(company);
        SampleRow otherRow = createRow(otherCompany);
        Date reference = new Date();
        // counted: at the reference date, a month before, and two months before for the other company
        createContact(boat, row, ContactState.BOARDING_DONE, reference);
        createContact(boat, row, ContactState.BOARDING_DONE, shift(reference, Calendar.MONTH, -1));
        createContact(boat, otherRow, ContactState.BOARDING_DONE, shift(reference, Calendar.MONTH, -2));
        // not counted: outside the twelve months, another state, another boat
        createContact(boat, row, ContactState.BOARDING_DONE, shift(reference, Calendar.YEAR, -1));
        createContact(boat, row, ContactState.BOARDING_DONE, shift(reference, Calendar.DAY_OF_MONTH, 1));
        createContact(boat, row, ContactState.ACCEPTED, shift(reference, Calendar.MONTH, -1));
        createContact(otherBoat, row, ContactState.BOARDING_DONE, reference);
        transaction.commitTransaction();

        // Three for any company: the contacts at the reference date, one month before, and two
        // months before on otherRow; the year-old, next-day, ACCEPTED and otherBoat contacts are
        // left out.
        assertEquals(3, infos.getNbBoarding(reference));
        // Two for company only: the same list without the otherRow contact.
        assertEquals(2, infos.getNbBoardingForCompany(reference));
    }

}
