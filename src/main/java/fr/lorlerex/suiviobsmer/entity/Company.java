package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Company that runs observation programmes.
 */
public interface Company extends TopiaEntity {

    /**
     * Contacts reach a company only through their sample row's company.
     */
    void setName(String value);

    String getName();

}
