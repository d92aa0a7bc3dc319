package fr.lorlerex.suiviobsmer.entity;

import java.util.Date;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Contact with a boat for a sample row; state holds a ContactState name.
 */
public interface Contact extends TopiaEntity {

    void setBoat(Boat value);

    Boat getBoat();

    void setSampleRow(SampleRow value);

    SampleRow getSampleRow();

    /**
     * Must be a ContactState name, such as BOARDING_DONE, for the boarding counts to see the
     * contact.
     */
    void setState(String value);

    String getState();

    void setBoardingDate(Date value);

    Date getBoardingDate();

}
