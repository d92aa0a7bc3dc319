/*
 * Gives the boat DAO its typed queries: single and list lookups by one property, and containment
 * lookups that build a query with one collection-membership condition per value. Every finder
 * passes a property name string to the TopiaDAOImpl helpers, so those strings must match the
 * mapped property names. delete first clears the boat reference of dependent calendars, eligible
 * boats and contacts, then hands over to the inherited delete.
 */
package fr.lorlerex.suiviobsmer.entity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaQuery;
import org.nuiton.topia.persistence.TopiaDAO;
import org.nuiton.topia.persistence.TopiaDAOImpl;

public abstract class BoatDAOAbstract<E extends Boat> extends TopiaDAOImpl<E> implements TopiaDAO<E> {

    /**
     * Reports Boat.class for any E through an unchecked cast, so subclasses with a narrower E
     * still return the interface.
     */
    public Class<E> getEntityClass() {
        return (Class<E>) Boat.class;
    }

    /**
     * Each dependent type is found by its "boat" property, and the reference is set to null one
     * loaded object at a time. The order among the three types does not matter; all three must run
     * before super.delete.
     */
    @Override
    public void delete(E entity) throws TopiaException {
        // detach dependent entities before deleting the boat
        // manage ActivityCalendar, set boat to null
        {
            List<ActivityCalendar> lActivityCalendar = getContext().getDAO(ActivityCalendar.class).findAllByProperties("boat", entity);
            for (ActivityCalendar item:lActivityCalendar) {
                item.setBoat(null);
            }
        }
        // manage ElligibleBoat, set boat to null
        {
            List<ElligibleBoat> lElligibleBoat = getContext().getDAO(ElligibleBoat.class).findAllByProperties("boat", entity);
            for (ElligibleBoat item:lElligibleBoat) {
                item.setBoat(null);
            }
        }
        {
            // Contacts are detached the same way, even though this boat keeps no contact
            // collection of its own.
            List<Contact> lContact = getContext().getDAO(Contact.class).findAllByProperties("boat", entity);
            for (Contact item:lContact) {
                item.setBoat(null);
            }
        }
        super.delete(entity);
    }

    /**
     * findBy variants return a single match from findByProperty, and findAllBy variants return the
     * full list. The int and boolean arguments are autoboxed.
     */
    public E findByImmatriculation(int value) throws TopiaException {
        return findByProperty("immatriculation", value);
    }

    public List<E> findAllByImmatriculation(int value) throws TopiaException {
        return findAllByProperty("immatriculation", value);
    }

    public E findByName(String value) throws TopiaException {
        return findByProperty("name", value);
    }

    public List<E> findAllByName(String value) throws TopiaException {
        return findAllByProperty("name", value);
    }

    public E findByDistrictCode(String value) throws TopiaException {
        return findByProperty("districtCode", value);
    }

    public List<E> findAllByDistrictCode(String value) throws TopiaException {
        return findAllByProperty("districtCode", value);
    }

    public E findByBoatLength(int value) throws TopiaException {
        return findByProperty("boatLength", value);
    }

    public List<E> findAllByBoatLength(int value) throws TopiaException {
        return findAllByProperty("boatLength", value);
    }

    public E findByBuildYear(int value) throws TopiaException {
        return findByProperty("buildYear", value);
    }

    public List<E> findAllByBuildYear(int value) throws TopiaException {
        return findAllByProperty("buildYear", value);
    }

    public E findByActive(boolean value) throws TopiaException {
        return findByProperty("active", value);
    }

    public List<E> findAllByActive(boolean value) throws TopiaException {
        return findAllByProperty("active", value);
    }

    public E findByShipOwner(ShipOwner value) throws TopiaException {
        return findByProperty("shipOwner", value);
    }

    public List<E> findAllByShipOwner(ShipOwner value) throws TopiaException {
        return findAllByProperty("shipOwner", value);
    }

    /**
     * The varargs are wrapped by Arrays.asList. A call with no arguments gives an empty list,
     * while passing null as the array throws a NullPointerException inside asList.
     */
    public E findContainsCompany(Company... value) throws TopiaException {
        return findContainsProperties("company", Arrays.asList(value));
    }

    public List<E> findAllContainsCompany(Company... value) throws TopiaException {
        return findAllContainsProperties("company", Arrays.asList(value));
    }

    public E findContainsActivityCalendar(ActivityCalendar... value) throws TopiaException {
        return findContainsProperties("activityCalendar", Arrays.asList(value));
    }

    public List<E> findAllContainsActivityCalendar(ActivityCalendar... value) throws TopiaException {
        return findAllContainsProperties("activityCalendar", Arrays.asList(value));
    }

    public E findContainsElligibleBoat(ElligibleBoat... value) throws TopiaException {
        return findContainsProperties("elligibleBoat", Arrays.asList(value));
    }

    public List<E> findAllContainsElligibleBoat(ElligibleBoat... value) throws TopiaException {
        return findAllContainsProperties("elligibleBoat", Arrays.asList(value));
    }

    /**
     * The entities whose collection property holds every given value; with no value, every
     * entity matches.
     */
    public E findContainsProperties(String propertyName, Collection<?> values) throws TopiaException {
        // findByQuery returns one entity from the query built by createContainsQuery, and
        // findAllByQuery returns all matches of the same query.
        return findByQuery(createContainsQuery(propertyName, values));
    }

    public List<E> findAllContainsProperties(String propertyName, Collection<?> values) throws TopiaException {
        return findAllByQuery(createContainsQuery(propertyName, values));
    }

    /**
     * One "in elements" condition a value, each value a parameter.
     */
    protected TopiaQuery createContainsQuery(String propertyName, Collection<?> values) {
        // Parameter names are the property name plus a running index, so no two conditions share a
        // name: two companies are bound as company0 and company1. An empty collection adds no
        // condition at all.
        TopiaQuery query = createQuery();
        int index = 0;
        for (Object value : values) {
            String param = propertyName + index++;
            query.addInElements(":" + param, propertyName).addParam(param, value);
        }
        return query;
    }

}
