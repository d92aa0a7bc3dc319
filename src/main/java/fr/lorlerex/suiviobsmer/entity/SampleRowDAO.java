/*
 * Concrete DAO that binds SampleRowDAOImpl to the SampleRow entity type.
 */
package fr.lorlerex.suiviobsmer.entity;

public class SampleRowDAO extends SampleRowDAOImpl<SampleRow> {

}
