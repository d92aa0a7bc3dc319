package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaDAOImpl;

/**
 * Gives ToPIA the entity class that its queries on ActivityCalendar run against.
 */
public class ActivityCalendarDAO extends TopiaDAOImpl<ActivityCalendar> {

    /**
     * Queries and lookups made through this DAO run against ActivityCalendar.
     */
    @Override
    public Class<ActivityCalendar> getEntityClass() {
        return ActivityCalendar.class;
    }

}
