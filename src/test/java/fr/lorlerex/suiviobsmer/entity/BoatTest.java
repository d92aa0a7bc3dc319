/*
 * JUnit tests of the Boat entity and its DAO, each run on entities created in the transaction that
 * the base class opens. They check that property accessors fire write and read events and feed
 * toString, and that adding to or removing from a boat's associations sets or clears the other
 * side. They check that update and delete reach the database as seen from a second transaction,
 * what getComposite and accept report, and that each BoatDAO finder returns only the matching
 * boat. Values that finders search for come from unique() because the database is shared by all
 * tests.
 */
package fr.lorlerex.suiviobsmer.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.lorlerex.suiviobsmer.AbstractSuiviObsmerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.nuiton.topia.framework.TopiaContextImplementor;
import org.nuiton.topia.persistence.TopiaEntity;

public class BoatTest extends AbstractSuiviObsmerTest {

    @Test
    public void propertiesFireWriteAndReadEvents() throws Exception {
        Boat boat = create(Boat.class, new BoatImpl());
        ShipOwner owner = create(ShipOwner.class, new ShipOwnerImpl());
        List<String> events = new ArrayList<String>();
        // The change listener records each write with its new value and the property listener
        // records each read, so the expected lists below also fix the order of the events.
        boat.addPropertyChangeListener(e -> events.add("write " + e.getPropertyName() + "=" + e.getNewValue()));
        boat.addPropertyListener(e -> events.add("read " + e.getPropertyName()));

        boat.setImmatriculation(42);
        boat.setName("Alpha");
        boat.setDistrictCode("GV");
        boat.setBoatLength(12);
        boat.setBuildYear(1999);
        boat.setActive(true);
        boat.setShipOwner(owner);
        // One write event per setter, in the order the setters were called: seven in all.
        assertEquals(Arrays.asList("write immatriculation=42", "write name=Alpha", "write districtCode=GV",
                "write boatLength=12", "write buildYear=1999", "write active=true", "write shipOwner=" + owner), events);

        // Cleared so that only the getters' read events are compared next.
        events.clear();
        assertEquals(42, boat.getImmatriculation());
        assertEquals("Alpha", boat.getName());
        assertEquals("GV", boat.getDistrictCode());
        assertEquals(12, boat.getBoatLength());
        assertEquals(1999, boat.getBuildYear());
        assertTrue(boat.getActive());
        assertSame(owner, boat.getShipOwner());
        assertEquals(Arrays.asList("read immatriculation", "read name", "read districtCode", "read boatLength",
                "read buildYear", "read active", "read shipOwner"), events);

        // Only the end of toString is checked; it lists the properties in the same order as the
        // setters, with the owner in its own toString form.
        assertTrue(boat.toString(), boat.toString().endsWith("[immatriculation=42,name=Alpha,districtCode=GV,"
                + "boatLength=12,buildYear=1999,active=true,shipOwner=" + owner + "]"));
    }

    @Test
    public void associationsKeepTheBackReference() throws Exception {
        Boat boat = create(Boat.class, new BoatImpl());
        Company company = create(Company.class, new CompanyImpl());
        BoatInfos infos = create(BoatInfos.class, new BoatInfosImpl());
        BoatInfos otherInfos = create(BoatInfos.class, new BoatInfosImpl());
        infos.setCompany(company);
        ActivityCalendar calendar = create(ActivityCalendar.class, new ActivityCalendarImpl());
        ElligibleBoat elligible = create(ElligibleBoat.class, new ElligibleBoatImpl());

        // Adding the two infos at once must set each one's boat, and getCompanyBoatInfos(company)
        // then picks the one whose company matches.
        boat.addAllCompanyBoatInfos(Arrays.asList(otherInfos, infos));
        boat.addActivityCalendar(calendar);
        boat.addAllElligibleBoat(Collections.singletonList(elligible));
        assertSame(boat, infos.getBoat());
        assertSame(boat, calendar.getBoat());
        assertSame(boat, elligible.getBoat());
        assertSame(infos, boat.getCompanyBoatInfos(company));
        assertSame(infos, boat.getCompanyBoatInfosByTopiaId(infos.getTopiaId()));
        assertSame(calendar, boat.getActivityCalendarByTopiaId(calendar.getTopiaId()));
        assertSame(elligible, boat.getElligibleBoatByTopiaId(elligible.getTopiaId()));
        assertEquals(2, boat.sizeCompanyBoatInfos());
        assertEquals(Arrays.asList(calendar), new ArrayList<ActivityCalendar>(boat.getActivityCalendar()));
        assertFalse(boat.isElligibleBoatEmpty());

        // Removing clears the removed entity's boat. Since infos was the only one linked to
        // company, the lookup by company now gives null, while otherInfos keeps the count at 1.
        boat.removeCompanyBoatInfos(infos);
        boat.removeActivityCalendar(calendar);
        boat.clearElligibleBoat();
        assertNull(infos.getBoat());
        assertNull(calendar.getBoat());
        assertNull(elligible.getBoat());
        assertNull(boat.getCompanyBoatInfos(company));
        assertEquals(1, boat.sizeCompanyBoatInfos());
        assertTrue(boat.isActivityCalendarEmpty());
        assertEquals(0, boat.sizeElligibleBoat());
        // Clearing the collection also clears the back reference of whatever was left in it.
        boat.clearCompanyBoatInfos();
        assertNull(otherInfos.getBoat());
        try {
            // The calendar was removed above, so removing it again must throw
            // IllegalArgumentException.
            boat.removeActivityCalendar(calendar);
            fail("a calendar that the boat lacks can't be removed");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void updateAndDeleteReachTheDatabase() throws Exception {
        Boat boat = create(Boat.class, new BoatImpl());
        BoatInfos infos = create(BoatInfos.class, new BoatInfosImpl());
        ActivityCalendar calendar = create(ActivityCalendar.class, new ActivityCalendarImpl());
        ElligibleBoat elligible = create(ElligibleBoat.class, new ElligibleBoatImpl());
        Contact contact = create(Contact.class, new ContactImpl());
        boat.addCompanyBoatInfos(infos);
        boat.addActivityCalendar(calendar);
        boat.addElligibleBoat(elligible);
        contact.setBoat(boat);
        // Committing first makes the later update and delete act on rows that are already stored.
        transaction.commitTransaction();

        boat.setBuildYear(2001);
        boat.update();
        transaction.commitTransaction();
        // A second transaction reads the stored row, so the assertion sees what was committed
        // rather than the object in memory.
        TopiaContextImplementor reader = newTransaction();
        assertEquals(2001, reader.getDAO(Boat.class).findByTopiaId(boat.getTopiaId()).getBuildYear());
        reader.closeContext();

        boat.delete();
        transaction.commitTransaction();
        reader = newTransaction();
        // After the delete, the boat and its infos are gone, while the calendar, the elligible
        // entry and the contact remain with their boat reference emptied.
        assertNull(reader.findByTopiaId(boat.getTopiaId()));
        assertNull(reader.findByTopiaId(infos.getTopiaId()));
        assertNull(((ActivityCalendar) reader.findByTopiaId(calendar.getTopiaId())).getBoat());
        assertNull(((ElligibleBoat) reader.findByTopiaId(elligible.getTopiaId())).getBoat());
        assertNull(((Contact) reader.findByTopiaId(contact.getTopiaId())).getBoat());
        reader.closeContext();
    }

    @Test
    public void compositeAndVisitor() throws Exception {
        Boat boat = create(Boat.class, new BoatImpl());
        // only the info's side is set: the boat finds it by query
        BoatInfos infos = create(BoatInfos.class, new BoatInfosImpl());
        infos.setBoat(boat);
        ActivityCalendar calendar = create(ActivityCalendar.class, new ActivityCalendarImpl());
        boat.addActivityCalendar(calendar);
        // The expected composite lists the infos before the calendar.
        assertEquals(Arrays.<TopiaEntity>asList(infos, calendar), boat.getComposite());

        // Expected visit order: the seven plain properties in setter order, then the three
        // collections, each marked with "*".
        assertEquals(Arrays.asList("start", "immatriculation", "name", "districtCode", "boatLength", "buildYear",
                "active", "shipOwner", "companyBoatInfos*", "activityCalendar*", "elligibleBoat*", "end"), visits(boat));
    }

    @Test
    public void findersOfBoatDAO() throws Exception {
        BoatDAO dao = (BoatDAO) transaction.getDAO(Boat.class);
        ShipOwner owner = create(ShipOwner.class, new ShipOwnerImpl());
        Company first = create(Company.class, new CompanyImpl());
        Company second = create(Company.class, new CompanyImpl());
        Company lacking = create(Company.class, new CompanyImpl());
        // A fresh value for every searched property, so that no boat left by another test matches
        // the finders.
        int value = unique();
        Boat boat = create(Boat.class, new BoatImpl());
        boat.setImmatriculation(value);
        boat.setName("boat" + value);
        boat.setDistrictCode("district" + value);
        boat.setBoatLength(value);
        boat.setBuildYear(value);
        boat.setActive(true);
        boat.setShipOwner(owner);
        Boat other = create(Boat.class, new BoatImpl());
        for (Company company : Arrays.asList(first, second)) {
            BoatInfos infos = create(BoatInfos.class, new BoatInfosImpl());
            infos.setCompany(company);
            boat.addCompanyBoatInfos(infos);
        }
        BoatInfos otherInfos = create(BoatInfos.class, new BoatInfosImpl());
        otherInfos.setCompany(first);
        other.addCompanyBoatInfos(otherInfos);
        ActivityCalendar calendar = create(ActivityCalendar.class, new ActivityCalendarImpl());
        boat.addActivityCalendar(calendar);
        ElligibleBoat elligible = create(ElligibleBoat.class, new ElligibleBoatImpl());
        boat.addElligibleBoat(elligible);

        List<Boat> only = Arrays.asList(boat);
        // Each find returns one match and each findAll returns a list; with the unique value, both
        // must give only this boat.
        assertSame(boat, dao.findByImmatriculation(value));
        assertEquals(only, dao.findAllByImmatriculation(value));
        assertSame(boat, dao.findByName("boat" + value));
        assertEquals(only, dao.findAllByName("boat" + value));
        assertSame(boat, dao.findByDistrictCode("district" + value));
        assertEquals(only, dao.findAllByDistrictCode("district" + value));
        assertSame(boat, dao.findByBoatLength(value));
        assertEquals(only, dao.findAllByBoatLength(value));
        assertSame(boat, dao.findByBuildYear(value));
        assertEquals(only, dao.findAllByBuildYear(value));
        // Other tests may have stored active boats, so the single finder is only checked to return
        // an active one; other was never made active and must be absent.
        assertTrue(dao.findByActive(true).getActive());
        assertTrue(dao.findAllByActive(true).contains(boat));
        assertFalse(dao.findAllByActive(true).contains(other));
        assertSame(boat, dao.findByShipOwner(owner));
        assertEquals(only, dao.findAllByShipOwner(owner));

        // A boat matches findContainsCompany only if it has infos for every company given: boat
        // has first and second, while other has only first.
        assertSame(boat, dao.findContainsCompany(first, second));
        assertEquals(only, dao.findAllContainsCompany(first, second));
        // first alone matches both boat and other, lacking matches none, and first together with
        // lacking matches none because neither boat has both.
        assertEquals(2, dao.findAllContainsCompany(first).size());
        assertNull(dao.findContainsCompany(lacking));
        assertEquals(0, dao.findAllContainsCompany(first, lacking).size());
        // With no company given, every boat matches, these two included.
        assertTrue(dao.findAllContainsCompany().containsAll(Arrays.asList(boat, other)));
        assertSame(boat, dao.findContainsActivityCalendar(calendar));
        assertEquals(only, dao.findAllContainsActivityCalendar(calendar));
        assertSame(boat, dao.findContainsElligibleBoat(elligible));
        assertEquals(only, dao.findAllContainsElligibleBoat(elligible));
    }

}
