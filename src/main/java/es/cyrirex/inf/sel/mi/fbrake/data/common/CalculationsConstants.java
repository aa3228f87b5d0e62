package es.cyrirex.inf.sel.mi.fbrake.data.common;

/**
 * Some constants public static required to perform the efficiency calculations.
 */
public class CalculationsConstants {

    /** The registration date format. */
    //3 letters: dd for day, MM for month (uppercase) and yyyy for year
    public static final String REGISTRATION_DATE_FORMAT="dd/MM/yyyy";
    
    /** The inspection date format as day + month + year + hour (minutes and seconds) */
    //3 letters: dd for day, MM for month (uppercase) and yyyy for year and HH for hour (uppercase), mm for minutes (lowercase) and ss for seconds (lowercase)
    public static final String INSPECTION_DATE_FORMAT="dd/MM/yyyy HH:mm:ss";
    
    /** The provincial plate format 1. */
    public static final String provincialPlateFormat1 = "([A-Z]{1,2}-[0-9]{4}-[A-Z]{1,2}$)";

    /** The provincial plate format 2. */
    public static final String provincialPlateFormat2 = "([A-Z]{1,2} [0-9]{4} [A-Z]{1,2}$)";

    /** The provincial plate format 3. */
    public static final String provincialPlateFormat3 = "([A-Z]{1,2}[0-9]{4}[A-Z]{1,2}$)";

    /** The national plate format 1. */
    public static final String nationalPlateFormat1 = "([0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";

    /** The national plate format 2. */
    public static final String nationalPlateFormat2 = "([0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";

    /** The national plate format 3. */
    public static final String nationalPlateFormat3 = "([0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";

    /** The pme format 1. */
    public static final String pmeFormat1 = "((PME)-[0-9]+$)";

    /** The pme format 2. */
    public static final String pmeFormat2 = "((PME) [0-9]+$)";

    /** The pme format 3. */
    public static final String pmeFormat3 = "((PME)[0-9]+$)";

    /** The mf format 1. */
    public static final String mfFormat1  = "((MF)-[0-9]+$)";

    /** The mf format 2. */
    public static final String mfFormat2  = "((MF) [0-9]+$)";

    /** The mf format 3. */
    public static final String mfFormat3  = "((MF)[0-9]+$)";

    /** The mma format 1. */
    public static final String mmaFormat1 = "((MMA)-[0-9]+$)";

    /** The mma format 2. */
    public static final String mmaFormat2 = "((MMA) [0-9]+$)";

    /** The mma format 3. */
    public static final String mmaFormat3 = "((MMA)[0-9]+$)";

    /** The et format 1. */
    public static final String etFormat1 = "((ET)-[0-9]+$)";

    /** The et format 2. */
    public static final String etFormat2 = "((ET) [0-9]+$)";

    /** The et format 3. */
    public static final String etFormat3 = "((ET)[0-9]+$)";

    /** The ea format 1. */
    public static final String eaFormat1 = "((EA)-[0-9]+$)";

    /** The ea format 2. */
    public static final String eaFormat2 = "((EA) [0-9]+$)";

    /** The ea format 3. */
    public static final String eaFormat3 = "((EA)[0-9]+$)";

    /** The fn format 1. */
    public static final String fnFormat1 = "((FN)-[0-9]+$)";

    /** The fn format 2. */
    public static final String fnFormat2 = "((FN) [0-9]+$)";

    /** The fn format 3. */
    public static final String fnFormat3 = "((FN)[0-9]+$)";

    /** The fae format 1. */
    public static final String faeFormat1 = "((FAE)-[0-9]+$)";

    /** The fae format 2. */
    public static final String faeFormat2 = "((FAE) [0-9]+$)";

    /** The fae format 3. */
    public static final String faeFormat3 = "((FAE)[0-9]+$)";

    /** The cnp format 1. */
    public static final String cnpFormat1 = "((CNP)-[0-9]{4}-[A-Z]{2}$)";


    /** The cnp format 2. */
    public static final String cnpFormat2 = "((CNP) [0-9]{4} [A-Z]{2}$)";

    /** The cnp format 3. */
    public static final String cnpFormat3 = "((CNP)[0-9]{4}[A-Z]{2}$)";

    /** The cme format 1. */
    public static final String cmeFormat1 = "((CME)-[0-9]{4}$)";

    /** The cme format 2. */
    public static final String cmeFormat2 = "((CME) [0-9]{4}$)";

    /** The cme format 3. */
    public static final String cmeFormat3 = "((CME)[0-9]{4}$)";

    /** The e format 1. */
    public static final String eFormat1 = "((E)-[0-9]{4}$)";

    /** The e format 2. */
    public static final String eFormat2 = "((E) [0-9]{4}$)";

    /** The e format 3. */
    public static final String eFormat3 = "((E)[0-9]{4}$)";

    /** The pgc format 1. */
    public static final String pgcFormat1 = "((PGC)-[0-9]{4}$)";

    /** The pgc format 2. */
    public static final String pgcFormat2 = "((PGC) [0-9]{4}$)";

    /** The pgc format 3. */
    public static final String pgcFormat3 = "((PGC)[0-9]{4}$)";

    /**
     * The h format 1, indicating: 'H', dash, four digits, dash,
     * three consonants.
     */
    public static final String hFormat1 = "((H)-[0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * The h format 2, indicating: 'H', space, four digits, space,
     * three consonants.
     */
    public static final String hFormat2 = "((H) [0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * The h format 3, indicating: 'H', four digits and
     * three consonants.
     */
    public static final String hFormat3 = "((H)[0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * Ve format 1,
     * indicating: 'E', dash, four digits, dash, three consonants.
     */
    public static final String veFormat1  = "((E)-[0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * Ve format 2,
     * indicating: 'E', space, four digits, space, three consonants.
     */
    public static final String veFormat2 = "((E) [0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * Ve format 3,
     * indicating: 'E', four digits and three consonants.
     */
    public static final String veFormat3 = "((E)[0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";

     /**
     * Provincial Plates Regular expression for Trailers, format 1,
     * indicating: 1-2 provincial letters, dash,  four-five digits, dash, R.
     */
    public static final String trailerProvincialPlateFormat1 = "([A-Z]{1,2}-[0-9]{4,5}-R)";

    /**
     * Provincial Plates Regular expression for Trailers, format 2,
     * indicating: 1-2 provincial letters, space,  four-five digits, space, R.
     */
    public static final String trailerProvincialPlateFormat2 = "([A-Z]{1,2} [0-9]{4,5} R$)";

     /**
     * Provincial Plates Regular expression for Trailers, format 3,
     * indicating: 1-2 provincial letters, 4-5 digits and R
     */
    public static final String trailerProvincialPlateFormat3 = "([A-Z]{1,2}[0-9]{4,5}R$)";

    /**
     * Remolque Regular expression format 1,
     * indicating: 'R', dash, four digits, dash, three consonants.
     */
    public static final String trailerNationalPlateFormat1 = "(R-[0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * Remolque Regular expression for national plates format 2,
     * indicating: 'R', space, four digits, space, three consonants.
     */
    public static final String trailerNationalPlateFormat2 = "(R [0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";

    /**
     * Remolque Regular expression for national plates format 3,
     * indicating: 'R', four digits and three consonants.
     */
    public static final String trailerNationalPlateFormat3 = "(R[0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";

}
