package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * A change recorded on a sample row.
 */
public interface SampleRowLog extends TopiaEntity {

    /**
     * SampleRow.addSampleRowLog sets this, so both sides of the link agree.
     */
    void setSampleRow(SampleRow value);

    SampleRow getSampleRow();

}
