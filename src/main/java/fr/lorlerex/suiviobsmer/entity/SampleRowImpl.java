package fr.lorlerex.suiviobsmer.entity;

/**
 * Programme of the sampling plan; all its behaviour comes from SampleRowAbstract.
 */
public class SampleRowImpl extends SampleRowAbstract {

    /**
     * Fixed id keeps serialized rows readable when unrelated members change.
     */
    private static final long serialVersionUID = 1L;

}
