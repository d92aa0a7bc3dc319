package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaDAOImpl;

/**
 * Gives ToPIA the entity class that its queries on ElligibleBoat run against.
 */
public class ElligibleBoatDAO extends TopiaDAOImpl<ElligibleBoat> {

    /**
     * Queries and lookups made through this DAO run against ElligibleBoat.
     */
    @Override
    public Class<ElligibleBoat> getEntityClass() {
        return ElligibleBoat.class;
    }

}
