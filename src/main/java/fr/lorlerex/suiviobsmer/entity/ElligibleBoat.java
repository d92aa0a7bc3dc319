package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * A boat that may be boarded for a sample row.
 */
public interface ElligibleBoat extends TopiaEntity {

    /**
     * Pairs one boat with one sample row, and both Boat and SampleRow keep lists of these entries.
     */
    void setBoat(Boat value);

    Boat getBoat();

    void setSampleRow(SampleRow value);

    SampleRow getSampleRow();

}
