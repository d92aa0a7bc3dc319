package fr.lorlerex.suiviobsmer.entity;

import java.util.List;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Fishing zone; sampleRow lists the rows whose programme covers it.
 */
public interface FishingZone extends TopiaEntity {

    /**
     * Replaces the whole list of rows in one write.
     */
    void setSampleRow(List<SampleRow> value);

    List<SampleRow> getSampleRow();

}
