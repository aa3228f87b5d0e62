/*
 * Lists the names of the inspection data fields as enum constants, grouped by shared prefixes,
 * with no fields or methods of its own. Each constant's name is its identifier, so renaming one
 * changes the string that name() returns and that valueOf matches, case-sensitively.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.compatibility;

/**
 * enum containing all possible names of the inspection data fields
 * 
 * 
 */
public enum InspectionRawData {
	inspectionDate,
	
	fzd1CI,
	fzd1CIizq,
	fzd1CIder,
	ffd1CIizq,
	ffd1CIder,
	
	fzd2CI,
	fzd2CIizq,
	fzd2CIder,
	ffd2CIizq,
	ffd2CIder,
	
	fzt1CI,
	fzt1CIizq,
	fzt1CIder,
	fft1CIizq,
	fft1CIder,
	
	fzt2CI,
	fzt2CIizq,
	fzt2CIder,
	fft2CIizq,
	fft2CIder,
	
	ffd1PCizq,
	ffd1PCder,
	ffd2PCizq,
	ffd2PCder,
	fft1PCizq,
	fft1PCder,
	fft2PCizq,
	fft2PCder,
	ffe1PCizq,
	ffe1PCder,
	ffe2PCizq,
	ffe2PCder,
	ffe3PCizq,
	ffe3PCder,
	
	MMA,
	MMAd1,
	MMAd2,
	MMAt1,
	MMAt2,
	
	De12,
	De23,
	De34,
	hCI,
	hPC,
	
	numAxles,
	
	categoria,
	remolqueEjesSeparados,
	matricula,
	fechaMatriculacion,
	
	vehicleIcon,
	mma5r,
	de5u,
	rearOverhang,
	vehicleLength,
	
	MMTA_e1,
	MMTA_e2,
	MMTA_e3,
	MMTA_e4,
	
	Presion_ejes,
	Presion_mando,
	
	bastidor
}
