/*
 * Holds one inspection's vehicle figures, per-axle values and descriptive strings in a mutable
 * bean that JAXB can marshal as a root element and that Jackson writes without its null
 * properties. Data leaves in three forms: toString, the javax.json object from getJson (with its
 * own key names), and Java serialization from inspectionToByteArray. Reading goes the other way
 * through inspectionFromByteArray. It decodes a stream whose classes are checked by
 * isInspectionClass, then copies the decoded object into this one through setInspection, so the
 * caller keeps the same reference. A new field has to be added to toString, getJson and
 * setInspection by hand, since none of them discovers fields itself.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.view;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonValue;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Because of NON_NULL, Jackson drops string fields that are still null, such as bastidor or itv,
 * while getJson writes those same fields as JSON null through text().
 */
@XmlRootElement
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InspectionObj implements Serializable  {
	/**
	 * Stored byte arrays are tied to this value. Changing it makes older arrays fail in readObject
	 * with InvalidClassException, which inspectionFromByteArray swallows, leaving the target
	 * object as it was.
	 */
	private static final long serialVersionUID = 105548713560L;
	/**
	 * Starts as an empty string rather than null, so getJson emits "" for an inspection whose date
	 * was never set. The value is kept as free text and is never parsed.
	 */
	private String inspectionDate = "";
	private int MMA, MMTA,MMAd1,MMAd2,MMAt1,MMAt2,MMTA_5R,De12,De23,De34, numAxles;
	/**
	 * Defaults to -1, so an object whose category was never set reports -1 from getCategory, from
	 * toString and under the JSON key CATEGORY. It is reached only through getCategory and
	 * setCategory, not through a getter named after the field.
	 */
	private int categoria = -1;
	private boolean remolqueEjesSeparados;
	private int vehicleIcon;
	
	/**
	 * Two accessor pairs, getMatricula/setMatricula and getPlate/setPlate, read and write this one
	 * field. A bean serializer that scans getters therefore sees two properties holding the same
	 * value.
	 */
	private String matricula = "";
	/**
	 * Null until set, and the only field getJson leaves out. Serializing it brings Calendar and
	 * TimeZone classes into the byte stream, which is why isInspectionClass lets them through. The
	 * getter hands out the same mutable instance, with no copy.
	 */
	private GregorianCalendar fechaMatriculacion;
	
	private int de5u, rearOverhang, vehicleLength, tara, MMTA_d1,MMTA_d2, MMTA_t1,MMTA_t2;
	private double presionMando, presionEjes;
	
	private String bastidor;
	/**
	 * Each group holds a total with no suffix plus izq and der values as ints. The PC fields below
	 * are doubles, so JSON output mixes integer and decimal numbers.
	 */
	private int fzd1CI, fzd1CIizq, fzd1CIder, ffd1CIizq, ffd1CIder;
	private int fzd2CI,fzd2CIizq, fzd2CIder, ffd2CIizq, ffd2CIder;
	private int fzt1CI, fzt1CIizq, fzt1CIder, fft1CIizq, fft1CIder;
	private int fzt2CI, fzt2CIizq, fzt2CIder, fft2CIizq, fft2CIder;
	private double ffd1PCizq, ffd1PCder; // porcentaje de carga en el eje\ud835\udc51\ud835\udc56 - lado izquierdo y derecho
	private double ffd2PCizq, ffd2PCder; // porcentaje de carga en el eje\ud835\udc51\ud835\udc57 - lado izquierdo y derecho
	private double fft1PCizq, fft1PCder; // porcentaje de carga en el eje\ud835\udc61\ud835\udc56 - lado izquierdo y derecho
	private double fft2PCizq, fft2PCder; // porcentaje de carga en el eje\ud835\udc61\ud835\udc57 - lado izquierdo y derecho

	/**
	 * Per-side doubles that follow the same izq/der split. They are carried through toString,
	 * getJson and setInspection like the others.
	 */
	private double ffe1PCizq, ffe1PCder, ffe2PCizq, ffe2PCder, ffe3PCizq, ffe3PCder;

	private double eff_eq_rev7;

	private String itv;
	private String linea;
	
	/**
	 * The field name keeps this spelling in its getter and setter, but getJson publishes it under
	 * the key "fBrake VERSION".
	 */
	private String fBrarkeVersion;
	private String modelName;
	private String modelVersion;
	/**
	 * Held as an opaque string. Nothing in this class computes or checks it; it is only copied and
	 * output.
	 */
	private String signature;

	

	public int getMMTA() {
		return MMTA;
	}

	public void setMMTA(int mMTA) {
		MMTA = mMTA;
	}

	public int getMMTA_5R() {
		return MMTA_5R;
	}

	public void setMMTA_5R(int mMTA_5R) {
		MMTA_5R = mMTA_5R;
	}

	public int getRearOverhang() {
		return rearOverhang;
	}

	public void setRearOverhang(int rearOverhang) {
		this.rearOverhang = rearOverhang;
	}

	public int getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(int vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	public int getTara() {
		return tara;
	}

	public void setTara(int tara) {
		this.tara = tara;
	}

	public int getMMTA_d1() {
		return MMTA_d1;
	}

	/**
	 * The parameter suffixes e1 to e4 map in order onto the d1, d2, t1 and t2 fields of these four
	 * setters.
	 */
	public void setMMTA_d1(int mMTA_e1) {
		MMTA_d1 = mMTA_e1;
	}

	public int getMMTA_d2() {
		return MMTA_d2;
	}

	public void setMMTA_d2(int mMTA_e2) {
		MMTA_d2 = mMTA_e2;
	}

	public int getMMTA_t1() {
		return MMTA_t1;
	}

	public void setMMTA_t1(int mMTA_e3) {
		MMTA_t1 = mMTA_e3;
	}

	public int getMMTA_t2() {
		return MMTA_t2;
	}

	public void setMMTA_t2(int mMTA_e4) {
		MMTA_t2 = mMTA_e4;
	}

	public double getPresionMando() {
		return presionMando;
	}

	public void setPresionMando(double presionMando) {
		this.presionMando = presionMando;
	}

	public double getPresionEjes() {
		return presionEjes;
	}

	public void setPresionEjes(double presionEjes) {
		this.presionEjes = presionEjes;
	}

	public String getBastidor() {
		return bastidor;
	}

	public void setBastidor(String bastidor) {
		this.bastidor = bastidor;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public GregorianCalendar getFechaMatriculacion() {
		return fechaMatriculacion;
	}

	public void setFechaMatriculacion(GregorianCalendar fechaMatriculacion) {
		this.fechaMatriculacion = fechaMatriculacion;
	}

	public int getDe5u() {
		return de5u;
	}

	public void setDe5u(int de5u) {
		this.de5u = de5u;
	}

	/**
	 * Alias of getMatricula: both return the matricula field.
	 */
	public String getPlate() {
		return matricula;
	}

	public void setPlate(String plate) {
		this.matricula = plate;
	}

	public int getMMA() {
		return MMA;
	}

	public void setMMA(int mma) {
		MMA = mma;
	}

	public int getMMAd1() {
		return MMAd1;
	}

	public void setMMAd1(int mmad1) {
		this.MMAd1 = mmad1;
	}

	public int getMMAd2() {
		return MMAd2;
	}

	public void setMMAd2(int mmad2) {
		this.MMAd2 = mmad2;
	}

	public int getMMAt1() {
		return MMAt1;
	}

	public void setMMAt1(int mmat1) {
		this.MMAt1 = mmat1;
	}

	public int getMMAt2() {
		return MMAt2;
	}

	public void setMMAt2(int mmat2) {
		this.MMAt2 = mmat2;
	}

	/**
	 * Alias pair for MMTA_5R. It reads and writes the same field as getMMTA_5R/setMMTA_5R, so a
	 * value set through either pair is visible through the other.
	 */
	public int getMMA5r() {
		return MMTA_5R;
	}

	public void setMMA5r(int mma5r) {
		this.MMTA_5R = mma5r;
	}

	public int getDe12() {
		return De12;
	}

	public void setDe12(int de12) {
		this.De12 = de12;
	}

	public int getDe23() {
		return De23;
	}

	public void setDe23(int de23) {
		this.De23 = de23;
	}

	public int getDe34() {
		return De34;
	}

	public void setDe34(int de34) {
		this.De34 = de34;
	}

	public int getNumAxles() {
		return numAxles;
	}

	public void setNumAxles(int numAxles) {
		this.numAxles = numAxles;
	}

	public int getCategory() {
		return categoria;
	}

	public void setCategory(int category) {
		this.categoria = category;
	}
	
	/**
	 * Uses the get prefix rather than is; JavaBeans introspection accepts either for a boolean
	 * property.
	 */
	public boolean getRemolqueEjesSeparados() {
		return remolqueEjesSeparados;
	}

	public void setRemolqueEjesSeparados(boolean remolqueEjesSeparados) {
		this.remolqueEjesSeparados = remolqueEjesSeparados;
	}
	
	public int getVehicleIcon() {
		return vehicleIcon;
	}

	public void setVehicleIcon(int vehicleIcon) {
		this.vehicleIcon = vehicleIcon;
	}

	public String getInspectionDate() {
		return inspectionDate;
	}
	/**
	 * Accepts any string, including null, with no format check. A null here makes getJson emit
	 * JSON null under InspectionDate.
	 */
	public void setInspectionDate(String inspectionDate) {
		this.inspectionDate = inspectionDate;
	}

	public int getFzd1CI() {
		return fzd1CI;
	}

	public void setFzd1CI(int fzd1ci) {
		this.fzd1CI = fzd1ci;
	}

	public int getFfd1CIizq() {
		return ffd1CIizq;
	}

	public void setFfd1CIizq(int ffd1cIizq) {
		this.ffd1CIizq = ffd1cIizq;
	}

	public int getFfd1CIder() {
		return ffd1CIder;
	}

	public void setFfd1CIder(int ffd1cIder) {
		this.ffd1CIder = ffd1cIder;
	}

	public int getFzd2CI() {
		return fzd2CI;
	}

	public void setFzd2CI(int fzd2ci) {
		this.fzd2CI = fzd2ci;
	}

	public int getFfd2CIizq() {
		return ffd2CIizq;
	}

	public void setFfd2CIizq(int ffd2cIizq) {
		this.ffd2CIizq = ffd2cIizq;
	}

	public int getFfd2CIder() {
		return ffd2CIder;
	}

	public void setFfd2CIder(int ffd2cIder) {
		this.ffd2CIder = ffd2cIder;
	}

	public int getFzt1CI() {
		return fzt1CI;
	}

	public void setFzt1CI(int fzt1ci) {
		this.fzt1CI = fzt1ci;
	}

	public int getFft1CIizq() {
		return fft1CIizq;
	}

	public void setFft1CIizq(int fft1cIizq) {
		this.fft1CIizq = fft1cIizq;
	}

	public int getFft1CIder() {
		return fft1CIder;
	}

	public void setFft1CIder(int fft1cIder) {
		this.fft1CIder = fft1cIder;
	}

	public int getFzt2CI() {
		return fzt2CI;
	}

	public void setFzt2CI(int fzt2ci) {
		this.fzt2CI = fzt2ci;
	}

	public int getFft2CIizq() {
		return fft2CIizq;
	}

	public void setFft2CIizq(int fft2cIizq) {
		this.fft2CIizq = fft2cIizq;
	}

	public int getFft2CIder() {
		return fft2CIder;
	}

	public void setFft2CIder(int fft2cIder) {
		this.fft2CIder = fft2cIder;
	}

	public double getFfd1PCizq() {
		return ffd1PCizq;
	}

	public void setFfd1PCizq(double ffd1pCizq) {
		this.ffd1PCizq = ffd1pCizq;
	}

	public double getFfd1PCder() {
		return ffd1PCder;
	}

	public void setFfd1PCder(double ffd1pCder) {
		this.ffd1PCder = ffd1pCder;
	}

	public double getFfd2PCizq() {
		return ffd2PCizq;
	}

	public void setFfd2PCizq(double ffd2pCizq) {
		this.ffd2PCizq = ffd2pCizq;
	}

	public double getFfd2PCder() {
		return ffd2PCder;
	}

	public void setFfd2PCder(double ffd2pCder) {
		this.ffd2PCder = ffd2pCder;
	}

	public double getFft1PCizq() {
		return fft1PCizq;
	}

	public void setFft1PCizq(double fft1pCizq) {
		this.fft1PCizq = fft1pCizq;
	}

	public double getFft1PCder() {
		return fft1PCder;
	}

	public void setFft1PCder(double fft1pCder) {
		this.fft1PCder = fft1pCder;
	}

	public double getFft2PCizq() {
		return fft2PCizq;
	}

	public void setFft2PCizq(double fft2pCizq) {
		this.fft2PCizq = fft2pCizq;
	}

	public double getFft2PCder() {
		return fft2PCder;
	}

	public void setFft2PCder(double fft2pCder) {
		this.fft2PCder = fft2pCder;
	}

	public double getEff_eq_rev7() {
		return eff_eq_rev7;
	}

	public void setEff_eq_rev7(double eff_eq_rev7) {
		this.eff_eq_rev7 = eff_eq_rev7;
	}

	public int getFzd1CIizq() {
		return fzd1CIizq;
	}

	public void setFzd1CIizq(int fzd1cIizq) {
		this.fzd1CIizq = fzd1cIizq;
	}

	public int getFzd1CIder() {
		return fzd1CIder;
	}

	public void setFzd1CIder(int fzd1cIder) {
		this.fzd1CIder = fzd1cIder;
	}

	public int getFzd2CIizq() {
		return fzd2CIizq;
	}

	public void setFzd2CIizq(int fzd2cIizq) {
		this.fzd2CIizq = fzd2cIizq;
	}

	public int getFzd2CIder() {
		return fzd2CIder;
	}

	public void setFzd2CIder(int fzd2cIder) {
		this.fzd2CIder = fzd2cIder;
	}

	public int getFzt1CIizq() {
		return fzt1CIizq;
	}

	public void setFzt1CIizq(int fzt1cIizq) {
		this.fzt1CIizq = fzt1cIizq;
	}

	public int getFzt1CIder() {
		return fzt1CIder;
	}

	public void setFzt1CIder(int fzt1cIder) {
		this.fzt1CIder = fzt1cIder;
	}

	public int getFzt2CIizq() {
		return fzt2CIizq;
	}

	public void setFzt2CIizq(int fzt2cIizq) {
		this.fzt2CIizq = fzt2cIizq;
	}

	public int getFzt2CIder() {
		return fzt2CIder;
	}

	public void setFzt2CIder(int fzt2cIder) {
		this.fzt2CIder = fzt2cIder;
	}

	public double getFfe1PCizq() {
		return ffe1PCizq;
	}

	public void setFfe1PCizq(double ffe1pCizq) {
		this.ffe1PCizq = ffe1pCizq;
	}

	public double getFfe1PCder() {
		return ffe1PCder;
	}

	public void setFfe1PCder(double ffe1pCder) {
		this.ffe1PCder = ffe1pCder;
	}

	public double getFfe2PCizq() {
		return ffe2PCizq;
	}

	public void setFfe2PCizq(double ffe2pCizq) {
		this.ffe2PCizq = ffe2pCizq;
	}

	public double getFfe2PCder() {
		return ffe2PCder;
	}

	public void setFfe2PCder(double ffe2pCder) {
		this.ffe2PCder = ffe2pCder;
	}

	public double getFfe3PCizq() {
		return ffe3PCizq;
	}

	public void setFfe3PCizq(double ffe3pCizq) {
		this.ffe3PCizq = ffe3pCizq;
	}

	public double getFfe3PCder() {
		return ffe3PCder;
	}

	public void setFfe3PCder(double ffe3pCder) {
		this.ffe3PCder = ffe3pCder;
	}
	
	
    
    public String getItv() {
		return itv;
	}

	public void setItv(String itv) {
		this.itv = itv;
	}

	public String getLinea() {
		return linea;
	}

	public void setLinea(String linea) {
		this.linea = linea;
	}

	

	public String getfBrarkeVersion() {
		return fBrarkeVersion;
	}

	public void setfBrarkeVersion(String fBrarkeVersion) {
		this.fBrarkeVersion = fBrarkeVersion;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}


	/**
	 * Prints every field in declaration order. fechaMatriculacion goes through GregorianCalendar's
	 * own toString, which makes this output very long once a date is set.
	 */
	@Override
	public String toString() {
		return "InspectionObj [inspectionDate=" + inspectionDate + ", MMA=" + MMA + ", MMTA=" + MMTA + ", MMAd1=" + MMAd1
				+ ", MMAd2=" + MMAd2 + ", MMAt1=" + MMAt1 + ", MMAt2=" + MMAt2 + ", MMTA_5R=" + MMTA_5R + ", De12=" + De12
				+ ", De23=" + De23 + ", De34=" + De34 + ", numAxles=" + numAxles + ", categoria=" + categoria
				+ ", remolqueEjesSeparados=" + remolqueEjesSeparados + ", vehicleIcon=" + vehicleIcon + ", matricula="
				+ matricula + ", fechaMatriculacion=" + fechaMatriculacion + ", de5u=" + de5u + ", rearOverhang="
				+ rearOverhang + ", vehicleLength=" + vehicleLength + ", tara=" + tara + ", MMTA_d1=" + MMTA_d1
				+ ", MMTA_d2=" + MMTA_d2 + ", MMTA_t1=" + MMTA_t1 + ", MMTA_t2=" + MMTA_t2 + ", presionMando="
				+ presionMando + ", presionEjes=" + presionEjes + ", bastidor=" + bastidor + ", fzd1CI=" + fzd1CI
				+ ", fzd1CIizq=" + fzd1CIizq + ", fzd1CIder=" + fzd1CIder + ", ffd1CIizq=" + ffd1CIizq + ", ffd1CIder="
				+ ffd1CIder + ", fzd2CI=" + fzd2CI + ", fzd2CIizq=" + fzd2CIizq + ", fzd2CIder=" + fzd2CIder
				+ ", ffd2CIizq=" + ffd2CIizq + ", ffd2CIder=" + ffd2CIder + ", fzt1CI=" + fzt1CI + ", fzt1CIizq="
				+ fzt1CIizq + ", fzt1CIder=" + fzt1CIder + ", fft1CIizq=" + fft1CIizq + ", fft1CIder=" + fft1CIder
				+ ", fzt2CI=" + fzt2CI + ", fzt2CIizq=" + fzt2CIizq + ", fzt2CIder=" + fzt2CIder + ", fft2CIizq="
				+ fft2CIizq + ", fft2CIder=" + fft2CIder + ", ffd1PCizq=" + ffd1PCizq + ", ffd1PCder=" + ffd1PCder
				+ ", ffd2PCizq=" + ffd2PCizq + ", ffd2PCder=" + ffd2PCder + ", fft1PCizq=" + fft1PCizq + ", fft1PCder="
				+ fft1PCder + ", fft2PCizq=" + fft2PCizq + ", fft2PCder=" + fft2PCder + ", ffe1PCizq=" + ffe1PCizq
				+ ", ffe1PCder=" + ffe1PCder + ", ffe2PCizq=" + ffe2PCizq + ", ffe2PCder=" + ffe2PCder + ", ffe3PCizq="
				+ ffe3PCizq + ", ffe3PCder=" + ffe3PCder + ", eff_eq_rev7=" + eff_eq_rev7 + ", itv=" + itv + ", linea="
				+ linea + ", fBrarkeVersion=" + fBrarkeVersion + ", modelName=" + modelName + ", modelVersion="
				+ modelVersion + ", signature=" + signature + "]";
	}
	
	/**
	 * Builds a fresh JsonObject on each call from the current field values, renaming many fields;
	 * for example rearOverhang becomes VOL_TRAS, vehicleLength becomes LONG_TOTAL and numAxles
	 * becomes NUM_AXIS. Every field but fechaMatriculacion appears. Strings pass through text(),
	 * because JsonObjectBuilder.add throws NullPointerException for a null String value. The
	 * JSON-P builder also throws NumberFormatException for a double that is NaN or infinite, so
	 * such a value in any double field makes this method fail.
	 */
	public JsonObject getJson() {

		JsonObject json = Json.createObjectBuilder().add("InspectionDate", text(inspectionDate))

		.add("MMA", MMA).add("MMTA", MMTA).add("MMAd1", MMAd1).add("MMAd2", MMAd2).add("MMAt1", MMAt1).add("MMAt2", MMAt2).add("MMTA_5R", MMTA_5R)

		.add("DE12", De12).add("DE23", De23).add("DE34", De34)

		.add("NUM_AXIS", numAxles).add("CATEGORY", categoria)

		.add("REMOLQUE_EJES_SEPARADOS", remolqueEjesSeparados).add("VEHICLE_ICON", vehicleIcon)

		.add("PLATE", text(matricula)).add("DE5U", de5u).add("VOL_TRAS", rearOverhang)

		.add("LONG_TOTAL", vehicleLength).add("TARA", tara).add("MMTAd1", MMTA_d1)

		.add("MMTAd2", MMTA_d2).add("MMTAt1", MMTA_t1).add("MMTA_t2", MMTA_t2)

		.add("PRESION_MANDO", presionMando).add("PRESION_EJES", presionEjes).add("BASTIDOR", text(bastidor))

		.add("FZd1CI", fzd1CI).add("FZd1CIizq", fzd1CIizq).add("FZd1CIder", fzd1CIder)

		.add("FFd1CIizq", ffd1CIizq).add("FFd1CIder", ffd1CIder)

		.add("FZd2CI", fzd2CI).add("FZd2CIizq", fzd2CIizq).add("FZd2CIder", fzd2CIder)

		.add("FFd2CIizq", ffd2CIizq).add("FFd2CIder", ffd2CIder)

		.add("FZt1CI", fzt1CI).add("FZt1CIizq", fzt1CIizq).add("FZt1CIder", fzt1CIder)

		.add("FFt1CIizq", fft1CIizq).add("FFt1CIder", fft1CIder)

		.add("FZt2CI", fzt2CI).add("FZt2CIizq", fzt2CIizq).add("FZt2CIder", fzt2CIder)

		.add("FFt2CIizq", fft2CIizq).add("FFt2CIder", fft2CIder)

		.add("FFd1PCizq", ffd1PCizq).add("FFd1PCder", ffd1PCder).add("FFd2PCizq", ffd2PCizq).add("FFd2PCder", ffd2PCder)

		.add("FFt1PCizq", fft1PCizq).add("FFt1PCder", fft1PCder).add("FFt2PCizq", fft2PCizq).add("FFt2PCder", fft2PCder)

		.add("FFe1PCizq", ffe1PCizq).add("FFe1PCder", ffe1PCder).add("FFe2PCizq", ffe2PCizq).add("FFe2PCder", ffe2PCder)

		.add("FFe3PCizq", ffe3PCizq).add("FFe3PCder", ffe3PCder)

		.add("EFF_EQ_REV7", eff_eq_rev7)

		.add("ITV", text(itv)).add("LINEA", text(linea))

		.add("fBrake VERSION", text(fBrarkeVersion)).add("MODEL", text(modelName)).add("MODEL VERSION", text(modelVersion))

		.add("SIGNATURE", text(signature)).build();

		return json;

	}

	/** A text for the JSON, or JSON null when it is not set */
	private static JsonValue text(String value) {
		// For example, a bastidor of null gives JSON null under BASTIDOR, while an empty matricula
		// gives "" under PLATE.
		return value == null ? JsonValue.NULL : Json.createValue(value);
	}
	
	/**
	 * Writes this object and everything it references, including the GregorianCalendar, with
	 * standard Java serialization. It returns null instead of throwing when an IOException occurs,
	 * so callers must handle a null result.
	 */
	public byte[] inspectionToByteArray() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutput out = null;
		try {
		  // The ObjectOutputStream constructor writes the stream header into bos right away,
		  // before any object data.
		  out = new ObjectOutputStream(bos);   
		  out.writeObject(this);
		  // ObjectOutputStream buffers data internally. Without this flush, bos could be missing
		  // the tail of the object when toByteArray copies it.
		  out.flush();
		  byte[] binaryInspection = bos.toByteArray();
		  bos.close();
		  return binaryInspection;
		} catch (IOException ex) {
		  return null;
		} 
	}
	
	// Read errors are ignored and leave this object unchanged
	public void inspectionFromByteArray(byte[] binaryInspection) {
		// A null array makes this constructor throw NullPointerException, which is not caught
		// here. An empty or truncated array instead fails inside the ObjectInputStream constructor
		// or readObject with an IOException and is swallowed.
		ByteArrayInputStream bis = new ByteArrayInputStream(binaryInspection);
		ObjectInput in = null;
		try {
		  in = new ObjectInputStream(bis) {
			  @Override
			  protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				  // Loads the class first. A name that cannot be loaded raises
				  // ClassNotFoundException, which ends up in the catch below.
				  Class<?> c = super.resolveClass(desc);
				  if (!isInspectionClass(c)) {
					  // InvalidClassException is an IOException, so a rejected class aborts
					  // readObject and is handled like any other read error.
					  throw new InvalidClassException(desc.getName(), "Unexpected class in inspection data");
				  }
				  return c;
			  }
		  };
		  // Strings in the stream carry no class descriptor and never reach resolveClass, which is
		  // why String needs no entry in isInspectionClass.
		  Object o = in.readObject(); 
		  in.close();
		  // A stream whose top object is another permitted type, for example an int[] or a
		  // Calendar, passes the filter but fails this cast with ClassCastException. That
		  // exception is outside the caught types and leaves the method.
		  setInspection((InspectionObj) o);
		} catch (IOException|ClassNotFoundException e) {
		} 
	}
	
	/**
	 * Allows exactly this class, any Calendar or TimeZone subclass, and one-dimensional arrays of
	 * primitives such as the state arrays a serialized Calendar carries. Any other class is
	 * refused, including Object and String arrays.
	 */
	private static boolean isInspectionClass(Class<?> c) {
		// Worked cases: int[] has the primitive component int and is accepted. String[] has
		// component String and falls through to false. int[][] has component int[], which is not
		// primitive, so it also falls through to false.
		if (c.isArray() && c.getComponentType().isPrimitive()) {
			return true;
		}
		return c == InspectionObj.class
				|| Calendar.class.isAssignableFrom(c)
				|| TimeZone.class.isAssignableFrom(c);
	}
	
	/**
	 * Copies each instance field from insp through its getter. References such as
	 * fechaMatriculacion and the strings are shared, not duplicated, so changing the calendar
	 * through one object shows through the other. A null insp throws NullPointerException at the
	 * first getter, before any field changes. inspectionFromByteArray relies on this method to
	 * fill the existing object, so a field missing from this list would keep its old value after a
	 * read.
	 */
	public void setInspection(InspectionObj insp) {
		this.inspectionDate = insp.getInspectionDate();
		this.MMA = insp.getMMA();
		this.MMTA = insp.getMMTA();
		this.MMAd1 = insp.getMMAd1();
		this.MMAd2 = insp.getMMAd2();
		this.MMAt1 = insp.getMMAt1();
		this.MMAt2 = insp.getMMAt2();
		this.MMTA_5R = insp.getMMTA_5R();
		this.De12 = insp.getDe12();
		this.De23 = insp.getDe23();
		this.De34 = insp.getDe34(); 
		this.numAxles = insp.getNumAxles();
		this.categoria = insp.getCategory();
		this.remolqueEjesSeparados = insp.getRemolqueEjesSeparados();
		this.vehicleIcon = insp.getVehicleIcon();
		// Reads through getMatricula. getPlate returns the same field, so either getter would give
		// the same value here.
		this.matricula = insp.getMatricula();
		this.fechaMatriculacion = insp.getFechaMatriculacion();
		this.de5u = insp.getDe5u();
		this.rearOverhang = insp.getRearOverhang();
		this.vehicleLength = insp.getVehicleLength();
		this.tara = insp.getTara();
		this.MMTA_d1 = insp.getMMTA_d1();
		this.MMTA_d2 = insp.getMMTA_d2();
		this.MMTA_t1 = insp.getMMTA_t1();
		this.MMTA_t2 = insp.getMMTA_t2();
		this.presionMando = insp.getPresionMando();
		this.presionEjes = insp.getPresionEjes();
		this.bastidor = insp.getBastidor();
		this.fzd1CI = insp.getFzd1CI();
		this.fzd1CIizq = insp.getFzd1CIizq();
		this.fzd1CIder = insp.getFzd1CIder();
		this.ffd1CIizq = insp.getFfd1CIizq();
		this.ffd1CIder = insp.getFfd1CIder();
		this.fzd2CI = insp.getFzd2CI();
		this.fzd2CIizq = insp.getFzd2CIizq();
		this.fzd2CIder = insp.getFzd2CIder();
		this.ffd2CIizq = insp.getFfd2CIizq();
		this.ffd2CIder = insp.getFfd2CIder();
		this.fzt1CI = insp.getFzt1CI();
		this.fzt1CIizq = insp.getFzt1CIizq();
		this.fzt1CIder = insp.getFzt1CIder();
		this.fft1CIizq = insp.getFft1CIizq();
		this.fft1CIder = insp.getFft1CIder();
		this.fzt2CI = insp.getFzt2CI();
		this.fzt2CIizq = insp.getFzt2CIizq();
		this.fzt2CIder = insp.getFzt2CIder();
		this.fft2CIizq = insp.getFft2CIizq();
		this.fft2CIder = insp.getFft2CIder();
		this.ffd1PCizq = insp.getFfd1PCizq();
		this.ffd1PCder = insp.getFfd1PCder();
		this.ffd2PCizq = insp.getFfd2PCizq();
		this.ffd2PCder = insp.getFfd2PCder();
		this.fft1PCizq = insp.getFft1PCizq();
		this.fft1PCder = insp.getFft1PCder();
		this.fft2PCizq = insp.getFft2PCizq();
		this.fft2PCder = insp.getFft2PCder();
		this.ffe1PCizq = insp.getFfe1PCizq();
		this.ffe1PCder = insp.getFfe1PCder();
		this.ffe2PCizq = insp.getFfe2PCizq();
		this.ffe2PCder = insp.getFfe2PCder();
		this.ffe3PCizq = insp.getFfe3PCizq();
		this.ffe3PCder = insp.getFfe3PCder();
		this.eff_eq_rev7 = insp.getEff_eq_rev7();
		this.itv = insp.getItv();
		this.linea = insp.getLinea();
		this.fBrarkeVersion = insp.getfBrarkeVersion();
		this.modelName = insp.getModelName();
		this.modelVersion = insp.getModelVersion();
		this.signature = insp.getSignature();
		
	}

	
}
