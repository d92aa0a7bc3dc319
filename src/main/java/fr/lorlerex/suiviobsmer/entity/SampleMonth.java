package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * A month of a sample row.
 */
public interface SampleMonth extends TopiaEntity {

    /**
     * Each month refers to one row, and the row lists its months through sampleMonth.
     */
    void setSampleRow(SampleRow value);

    SampleRow getSampleRow();

}
