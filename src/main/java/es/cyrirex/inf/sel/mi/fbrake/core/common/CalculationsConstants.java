/*
 * Holds the date format patterns and the regular expressions that recognise vehicle plate strings,
 * all as public static final strings with no behaviour of their own. Each plate family comes in
 * three variants: suffix 1 uses hyphens, 2 uses spaces and 3 has no separator, so a caller accepts
 * any of the three spellings by trying all of them. The letter classes are uppercase only, and
 * most patterns end with $, so trailing text prevents a match.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.common;

public class CalculationsConstants {
    /**
     * Formato de fecha aceptado para la fecha de matriculacion del vehiculo.
     */
    public static final String REGISTRATION_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Formato de la fecha de inspeccion.
     */
    public static final String INSPECTION_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";
    
    //PLATE FORMATS
    public static final String provincialPlateFormat1="([A-Z]{1,2}-[0-9]{4}-[A-Z]{1,2}$)";
    /**
     * Provincial plates are one or two letters, exactly four digits, then one or two letters, so
     * AB-1234-CD matches the first variant and AB1234CD the third.
     */
    public static final String provincialPlateFormat2="([A-Z]{1,2} [0-9]{4} [A-Z]{1,2}$)";
    public static final String provincialPlateFormat3="([A-Z]{1,2}[0-9]{4}[A-Z]{1,2}$)";
    
    /**
     * The letter class covers B to D, F to H, J to N, P, R to T and V to Z, which rejects A, E, I,
     * O, Q and U, so 1234-BCD matches but 1234-ABC does not.
     */
    public static final String nationalPlateFormat1="([0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String nationalPlateFormat2="([0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String nationalPlateFormat3="([0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";
    
    /**
     * The prefix groups from here through FAE take the literal letters and then one or more digits
     * of any length, so PME-7 and PME123456 both match.
     */
    public static final String pmeFormat1="((PME)-[0-9]+$)";
    public static final String pmeFormat2="((PME) [0-9]+$)";
    public static final String pmeFormat3="((PME)[0-9]+$)";
    
    public static final String mfFormat1="((MF)-[0-9]+$)";
    public static final String mfFormat2="((MF) [0-9]+$)";
    public static final String mfFormat3="((MF)[0-9]+$)";
    
    public static final String mmaFormat1="((MMA)-[0-9]+$)";
    public static final String mmaFormat2="((MMA) [0-9]+$)";
    public static final String mmaFormat3="((MMA)[0-9]+$)";
    
    public static final String etFormat1="((ET)-[0-9]+$)";
    public static final String etFormat2="((ET) [0-9]+$)";
    public static final String etFormat3="((ET)[0-9]+$)";
    
    public static final String eaFormat1="((EA)-[0-9]+$)";
    public static final String eaFormat2="((EA) [0-9]+$)";
    public static final String eaFormat3="((EA)[0-9]+$)";
    
    public static final String fnFormat1="((FN)-[0-9]+$)";
    public static final String fnFormat2="((FN) [0-9]+$)";
    public static final String fnFormat3="((FN)[0-9]+$)";
    
    public static final String faeFormat1="((FAE)-[0-9]+$)";
    public static final String faeFormat2="((FAE) [0-9]+$)";
    public static final String faeFormat3="((FAE)[0-9]+$)";
    
    /**
     * Unlike the prefix groups above, CNP fixes exactly four digits followed by two letters of any
     * kind, vowels included.
     */
    public static final String cnpFormat1="((CNP)-[0-9]{4}-[A-Z]{2}$)";
    public static final String cnpFormat2="((CNP) [0-9]{4} [A-Z]{2}$)";
    public static final String cnpFormat3="((CNP)[0-9]{4}[A-Z]{2}$)";
    
    public static final String cmeFormat1="((CME)-[0-9]{4}$)";
    public static final String cmeFormat2="((CME) [0-9]{4}$)";
    public static final String cmeFormat3="((CME)[0-9]{4}$)";
    
    /**
     * These accept E with exactly four digits and nothing after, so E-1234-BCD fails here and is
     * matched by the ve formats instead.
     */
    public static final String eFormat1="((E)-[0-9]{4}$)";
    public static final String eFormat2="((E) [0-9]{4}$)";
    public static final String eFormat3="((E)[0-9]{4}$)";
    
    public static final String pgcFormat1="((PGC)-[0-9]{4}$)";
    public static final String pgcFormat2="((PGC) [0-9]{4}$)";
    public static final String pgcFormat3="((PGC)[0-9]{4}$)";
    
    public static final String hFormat1="((H)-[0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String hFormat2="((H) [0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String hFormat3="((H)[0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";
    
    /**
     * These share the E prefix with the e formats above but also require three letters from the
     * restricted set used for national plates.
     */
    public static final String veFormat1="((E)-[0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String veFormat2="((E) [0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String veFormat3="((E)[0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";
    
    
    /**
     * Trailer plates allow four or five digits and place R after them, whereas the national
     * trailer formats below put R first, as in R-1234-BCD.
     */
    public static final String trailerProvincialPlateFormat1="([A-Z]{1,2}-[0-9]{4,5}-R)";
    public static final String trailerProvincialPlateFormat2="([A-Z]{1,2} [0-9]{4,5} R$)";
    public static final String trailerProvincialPlateFormat3="([A-Z]{1,2}[0-9]{4,5}R$)";
    
    public static final String trailerNationalPlateFormat1="(R-[0-9]{4}-[B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String trailerNationalPlateFormat2="(R [0-9]{4} [B-DF-HJ-NPR-TV-Z]{3}$)";
    public static final String trailerNationalPlateFormat3="(R[0-9]{4}[B-DF-HJ-NPR-TV-Z]{3}$)";

}
