package fr.lorlerex.suiviobsmer.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Fishing profession that a sampling programme follows.
 */
public interface Profession extends TopiaEntity {
}
