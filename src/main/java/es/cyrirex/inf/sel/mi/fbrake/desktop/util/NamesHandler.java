package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

/**
 * 
 * This class is used to create names of the form "license_plate_yyyy-mm-dd_hhmmss" (we
 * use this kind of string in files and windows names).
 * This is needed in several places so it is useful to have a reusable code which creates
 * this strings.
 * So this class is useful for:
 * 	- Naming the windows after they have been created.
 *  - Creating the window files.
 *
 */
public class NamesHandler {
	
	/*
	 * This method is useful when creating .csv files.
	 */
	public String getFileName(String plate, String inspection_date){
		String[] date = inspection_date.split(" ");
		String[] firstPart = date[0].split("/");
		String[] secondPart = date[1].split(":");
		
		String fileName = plate + "_" + firstPart[2] + "-" + firstPart[1] + "-" + firstPart[0] + "_"  + secondPart[0] + secondPart[1] + secondPart[2]+ ".csv";
		
		return fileName;
	}
	
	/*
	 * This method is useful when naming windows.
	 */
	public String getTitle(String fileName){
		/*
		 * TODO: Cambiarlo para modificar el formato de la fecha.
		 */
		return fileName;
	}
	
	/*
	 * This method is useful when saving the window, in order to obtain the name
	 * of the window.
	 */
	public String getFileName(String title){
		/*
		 * TODO: Cambiarlo para modificar el formato de la fecha.
		 */
		return title;
	}
	
}
