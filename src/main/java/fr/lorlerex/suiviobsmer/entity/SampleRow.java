/*
 * Declares a line of the sampling plan as a ToPIA entity. It carries nbObservants and
 * averageTideTime, text fields, a period between two dates, and links to a profession and a
 * company. It also has five collections: months, logs, eligibility rows, fishing zones and
 * contacts. Each collection has add, add-all, find-by-topiaId, set, remove, clear, get, size and
 * empty-check operations.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * A line of the sampling plan: one observation programme.
 */
public interface SampleRow extends TopiaEntity {

    /**
     * update and delete are the only methods declared here that throw TopiaException.
     */
    void update() throws TopiaException;

    void delete() throws TopiaException;

    void setNbObservants(int nbObservants);

    int getNbObservants();

    void setAverageTideTime(double averageTideTime);

    double getAverageTideTime();

    void setCode(String code);

    String getCode();

    void setFishingZonesInfos(String fishingZonesInfos);

    String getFishingZonesInfos();

    void setComment(String comment);

    String getComment();

    void setProgramName(String programName);

    String getProgramName();

    void setPeriodBegin(Date periodBegin);

    Date getPeriodBegin();

    void setPeriodEnd(Date periodEnd);

    Date getPeriodEnd();

    void setProfession(Profession profession);

    Profession getProfession();

    /**
     * Months, logs, eligibility rows and fishing zones are Lists, so their add-all and set take a
     * List.
     */
    void addSampleMonth(SampleMonth sampleMonth);

    void addAllSampleMonth(List<SampleMonth> sampleMonth);

    SampleMonth getSampleMonthByTopiaId(String topiaId);

    void setSampleMonth(List<SampleMonth> sampleMonth);

    void removeSampleMonth(SampleMonth sampleMonth);

    void clearSampleMonth();

    List<SampleMonth> getSampleMonth();

    int sizeSampleMonth();

    boolean isSampleMonthEmpty();

    /**
     * This company is what ContactDAO and the company boarding count reach through the
     * sampleRow.company path.
     */
    void setCompany(Company company);

    Company getCompany();

    void addSampleRowLog(SampleRowLog sampleRowLog);

    void addAllSampleRowLog(List<SampleRowLog> sampleRowLog);

    SampleRowLog getSampleRowLogByTopiaId(String topiaId);

    void setSampleRowLog(List<SampleRowLog> sampleRowLog);

    void removeSampleRowLog(SampleRowLog sampleRowLog);

    void clearSampleRowLog();

    List<SampleRowLog> getSampleRowLog();

    int sizeSampleRowLog();

    boolean isSampleRowLogEmpty();

    void addElligibleBoat(ElligibleBoat elligibleBoat);

    void addAllElligibleBoat(List<ElligibleBoat> elligibleBoat);

    ElligibleBoat getElligibleBoatByTopiaId(String topiaId);

    void setElligibleBoat(List<ElligibleBoat> elligibleBoat);

    void removeElligibleBoat(ElligibleBoat elligibleBoat);

    void clearElligibleBoat();

    List<ElligibleBoat> getElligibleBoat();

    int sizeElligibleBoat();

    boolean isElligibleBoatEmpty();

    /**
     * FishingZone holds its own List of sample rows through a separate setter, so each side is set
     * on its own.
     */
    void addFishingZone(FishingZone fishingZone);

    void addAllFishingZone(List<FishingZone> fishingZone);

    FishingZone getFishingZoneByTopiaId(String topiaId);

    void setFishingZone(List<FishingZone> fishingZone);

    void removeFishingZone(FishingZone fishingZone);

    void clearFishingZone();

    List<FishingZone> getFishingZone();

    int sizeFishingZone();

    boolean isFishingZoneEmpty();

    /**
     * Contacts are a Collection, unlike the four Lists above, so add-all and set take any
     * Collection.
     */
    void addContact(Contact contact);

    void addAllContact(Collection<Contact> contact);

    Contact getContactByTopiaId(String topiaId);

    void setContact(Collection<Contact> contact);

    void removeContact(Contact contact);

    void clearContact();

    Collection<Contact> getContact();

    int sizeContact();

    boolean isContactEmpty();

}
