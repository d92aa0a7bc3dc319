/*
 * Declares the boat entity: plain fields (immatriculation, name, district code, length, build
 * year, active flag), a link to its ship owner, and three collections of company infos, activity
 * calendars and eligibility rows. Each collection has add, add-all, find-by-topiaId, set, remove,
 * clear, get, size and empty-check operations. canCreateContact is the one business rule declared
 * here.
 */
package fr.lorlerex.suiviobsmer.entity;

import fr.lorlerex.suiviobsmer.SuiviObsmerException;

import java.util.Collection;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Bateau.
 */
public interface Boat extends TopiaEntity {

    /**
     * update and delete declare TopiaException, while canCreateContact declares
     * SuiviObsmerException.
     */
    void update() throws TopiaException;

    void delete() throws TopiaException;

    void setImmatriculation(int value);

    int getImmatriculation();

    void setName(String value);

    String getName();

    void setDistrictCode(String value);

    String getDistrictCode();

    void setBoatLength(int value);

    int getBoatLength();

    void setBuildYear(int value);

    int getBuildYear();

    void setActive(boolean value);

    boolean getActive();

    void setShipOwner(ShipOwner value);

    ShipOwner getShipOwner();

    /**
     * Company infos are held as a Collection, not a List, so no order is promised by the type.
     */
    void addCompanyBoatInfos(BoatInfos value);

    void addAllCompanyBoatInfos(Collection<BoatInfos> values);

    BoatInfos getCompanyBoatInfosByTopiaId(String topiaId);

    void setCompanyBoatInfos(Collection<BoatInfos> values);

    void removeCompanyBoatInfos(BoatInfos value);

    void clearCompanyBoatInfos();

    Collection<BoatInfos> getCompanyBoatInfos();

    /**
     * Unlike the other lookups, this one goes by company rather than by topiaId.
     */
    BoatInfos getCompanyBoatInfos(Company value);

    int sizeCompanyBoatInfos();

    boolean isCompanyBoatInfosEmpty();

    void addActivityCalendar(ActivityCalendar value);

    void addAllActivityCalendar(Collection<ActivityCalendar> values);

    ActivityCalendar getActivityCalendarByTopiaId(String topiaId);

    void setActivityCalendar(Collection<ActivityCalendar> values);

    void removeActivityCalendar(ActivityCalendar value);

    void clearActivityCalendar();

    Collection<ActivityCalendar> getActivityCalendar();

    int sizeActivityCalendar();

    boolean isActivityCalendarEmpty();

    /**
     * Eligibility rows are a List, unlike the two Collections above, and add-all and set take a
     * List here.
     */
    void addElligibleBoat(ElligibleBoat value);

    void addAllElligibleBoat(List<ElligibleBoat> values);

    ElligibleBoat getElligibleBoatByTopiaId(String topiaId);

    void setElligibleBoat(List<ElligibleBoat> values);

    void removeElligibleBoat(ElligibleBoat value);

    void clearElligibleBoat();

    List<ElligibleBoat> getElligibleBoat();

    int sizeElligibleBoat();

    boolean isElligibleBoatEmpty();

    /**
     * Says whether a new contact with this boat may be created for the company.
     */
    boolean canCreateContact(Company company) throws SuiviObsmerException;

}
