package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Activity calendar of a boat.
 */
public interface ActivityCalendar extends TopiaEntity {

    /**
     * Each calendar refers to one boat, while a boat holds many calendars through its
     * activityCalendar collection.
     */
    void setBoat(Boat value);

    Boat getBoat();

}
