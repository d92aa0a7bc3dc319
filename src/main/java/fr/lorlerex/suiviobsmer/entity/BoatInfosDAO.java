package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaDAOImpl;

/**
 * Gives ToPIA the entity class that its queries on BoatInfos run against.
 */
public class BoatInfosDAO extends TopiaDAOImpl<BoatInfos> {

    /**
     * Queries through this DAO run against the BoatInfos interface, not against BoatInfosImpl.
     */
    @Override
    public Class<BoatInfos> getEntityClass() {
        return BoatInfos.class;
    }

}
