/*
 * Concrete Boat DAO that binds BoatDAOImpl's type parameter to Boat.
 */
package fr.lorlerex.suiviobsmer.entity;

public class BoatDAO extends BoatDAOImpl<Boat> {

    /**
     * Default constructor.
     */
    public BoatDAO() {
        super();
    }

}
