/*
 * Layer between the generated DAO base and BoatDAO that adds no behaviour of its own.
 */
package fr.lorlerex.suiviobsmer.entity;

public class BoatDAOImpl<E extends Boat> extends BoatDAOAbstract<E> {

    /**
     * Default constructor.
     */
    public BoatDAOImpl() {
        super();
    }

}
