/*
 * JUnit tests of the SampleRow entity: property events and toString, the back references that its
 * association methods set and clear, what getComposite and accept report, and how update and
 * delete reach the database as read from a second transaction. Fishing zones are linked
 * many-to-many, so a zone holds a list of rows rather than a single row.
 */
package fr.lorlerex.suiviobsmer.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.suiviobsmer.AbstractSuiviObsmerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaContextImplementor;
import org.nuiton.topia.persistence.TopiaEntity;

public class SampleRowTest extends AbstractSuiviObsmerTest {

    @Test
    public void propertiesAndAssociations() throws Exception {
        SampleRow row = create(SampleRow.class, new SampleRowImpl());
        List<String> events = new ArrayList<String>();
        row.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));
        row.addPropertyListener(e -> events.add("read " + e.getPropertyName()));
        row.setCode("C1");
        row.setNbObservants(2);
        assertEquals("C1", row.getCode());
        // Two write events in setter order, then one read event from getCode.
        assertEquals(Arrays.asList("code=C1", "nbObservants=2", "read code"), events);
        // toString lists nbObservants first; averageTideTime was never set and shows its default
        // of 0.0.
        assertTrue(row.toString(), row.toString().contains("[nbObservants=2,averageTideTime=0.0,code=C1,"));

        SampleMonth month = create(SampleMonth.class, new SampleMonthImpl());
        SampleRowLog log = create(SampleRowLog.class, new SampleRowLogImpl());
        ElligibleBoat elligible = create(ElligibleBoat.class, new ElligibleBoatImpl());
        Contact contact = create(Contact.class, new ContactImpl());
        FishingZone zone = create(FishingZone.class, new FishingZoneImpl());
        row.addSampleMonth(month);
        row.addSampleRowLog(log);
        row.addElligibleBoat(elligible);
        row.addContact(contact);
        row.addFishingZone(zone);
        assertSame(row, month.getSampleRow());
        assertSame(row, log.getSampleRow());
        assertSame(row, elligible.getSampleRow());
        assertSame(row, contact.getSampleRow());
        // A zone keeps a list of rows, which here holds just this row.
        assertEquals(Arrays.asList(row), zone.getSampleRow());
        assertSame(zone, row.getFishingZoneByTopiaId(zone.getTopiaId()));

        // Removing or clearing empties the other side: contact and month lose their row, and the
        // zone's list becomes empty.
        row.removeContact(contact);
        row.clearSampleMonth();
        row.removeFishingZone(zone);
        assertNull(contact.getSampleRow());
        assertNull(month.getSampleRow());
        assertTrue(zone.getSampleRow().isEmpty());
        assertTrue(row.isFishingZoneEmpty());
        assertEquals(0, row.sizeContact());
    }

    @Test
    public void persistenceCompositeAndVisitor() throws Exception {
        SampleRow row = create(SampleRow.class, new SampleRowImpl());
        SampleMonth month = create(SampleMonth.class, new SampleMonthImpl());
        SampleRowLog log = create(SampleRowLog.class, new SampleRowLogImpl());
        ElligibleBoat elligible = create(ElligibleBoat.class, new ElligibleBoatImpl());
        Contact contact = create(Contact.class, new ContactImpl());
        FishingZone zone = create(FishingZone.class, new FishingZoneImpl());
        row.addSampleMonth(month);
        row.addSampleRowLog(log);
        row.addElligibleBoat(elligible);
        row.addContact(contact);
        row.addFishingZone(zone);
        // The composite holds the month, log and elligible entry, in that order, but not the
        // contact or the zone.
        assertEquals(Arrays.<TopiaEntity>asList(month, log, elligible), row.getComposite());
        // The plain properties are visited first, and the associations follow in the order listed,
        // with company the only one without "*".
        assertEquals(Arrays.asList("start", "nbObservants", "averageTideTime", "code", "fishingZonesInfos",
                "comment", "programName", "periodBegin", "periodEnd", "profession", "sampleMonth*", "company",
                "sampleRowLog*", "elligibleBoat*", "fishingZone*", "contact*", "end"), visits(row));
        transaction.commitTransaction();

        Date begin = new Date();
        row.setPeriodBegin(begin);
        row.update();
        transaction.commitTransaction();
        TopiaContextImplementor reader = newTransaction();
        SampleRow read = reader.getDAO(SampleRow.class).findByTopiaId(row.getTopiaId());
        // The dates are compared by their millisecond value.
        assertEquals(begin.getTime(), read.getPeriodBegin().getTime());
        // The zone link was committed together with the row and is read back here.
        assertEquals(Arrays.asList(zone), read.getFishingZone());
        reader.closeContext();

        row.delete();
        transaction.commitTransaction();
        reader = newTransaction();
        // Deleting the row also deletes its composite entities, while the contact and the zone
        // remain with their link to it removed.
        for (TopiaEntity gone : Arrays.asList(row, month, log, elligible)) {
            assertNull(reload(reader, gone));
        }
        assertNull(((Contact) reader.findByTopiaId(contact.getTopiaId())).getSampleRow());
        assertTrue(((FishingZone) reload(reader, zone)).getSampleRow().isEmpty());
        reader.closeContext();
    }

    /**
     * Months, logs and zones have no DAO of their own, so they are read back by a query on their
     * class.
     */
    private static TopiaEntity reload(TopiaContextImplementor reader, TopiaEntity entity) throws TopiaException {
        // The query names the entity's runtime class and binds its topiaId to the named parameter
        // id.
        String hql = "FROM " + entity.getClass().getName() + " WHERE topiaId = :id";
        return (TopiaEntity) reader.findUnique(hql, "id", entity.getTopiaId());
    }

}
