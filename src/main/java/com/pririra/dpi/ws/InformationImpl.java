/*
 * Implements the web service operation. It takes the current DpiRecord from the DpiRecordHolder
 * singleton and copies it field by field into an InformationTO for the response. The class keeps
 * no state of its own, so the result depends only on what the holder contains at the time of the
 * call.
 */
package com.pririra.dpi.ws;

import com.pririra.dpi.DpiRecord;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

@WebService(endpointInterface = "com.pririra.dpi.ws.Information")
public class InformationImpl implements Information {

	/**
	 * Each exposed field is copied one to one. A field added to DpiRecord or InformationTO is sent
	 * only if a matching line is added here.
	 */
	private static InformationTO toTransfer(DpiRecord information) {
		InformationTO to = new InformationTO();

		to.setCui(information.getCui());
		to.setNombre1(information.getNombre1());
		to.setNombre2(information.getNombre2());
		to.setApellido1(information.getApellido1());
		to.setApellido2(information.getApellido2());
		to.setApellidoDeCasada(information.getApellidoDeCasada());
		to.setGenero(information.getGenero());
		to.setNacimientoMunicipio(information.getNacimientoMunicipio());
		to.setNacimientoDepartamento(information.getNacimientoDepartamento());
		to.setNacimientoPais(information.getNacimientoPais());
		to.setNacimientoFecha(information.getNacimientoFecha());
		to.setFechaEmision(information.getFechaEmision());
		to.setFechaVencimiento(information.getFechaVencimiento());
		to.setEstadoCivil(information.getEstadoCivil());
		to.setVecindadMunicipio(information.getVecindadMunicipio());
		to.setVecindadDepartamento(information.getVecindadDepartamento());
		to.setNacionalidad(information.getNacionalidad());
		to.setSabeLeer(information.getSabeLeer());
		to.setSabeEscribir(information.getSabeEscribir());
		to.setLimitacionesFisicas(information.getLimitacionesFisicas());
		to.setLibro(information.getLibro());
		to.setFolio(information.getFolio());
		to.setPartida(information.getPartida());
		to.setProfesion(information.getProfesion());
		to.setCedulaNumero(information.getCedulaNumero());
		to.setCedulaMunicipio(information.getCedulaMunicipio());
		to.setCedulaDepartamento(information.getCedulaDepartamento());
		to.setOficialActivo(information.getOficialActivo());
		to.setFoto(information.getFoto());
		to.setMachineReadableZone(information.getMachineReadableZone());
		to.setSerialNumber(information.getSerialNumber());
		// Fingerprints go into a new list, so the transfer object does not share the record's
		// list, but the byte arrays are the same instances. addAll throws a NullPointerException
		// if getFingerPrints returns null.
		List<byte[]> huellas = new ArrayList<byte[]>();
		huellas.addAll(information.getFingerPrints());
		to.setFingerPrints(huellas);

		return to;
	}

	@Override
	public InformationTO getInformation() {
		InformationTO to = null;
		DpiRecord record = DpiRecordHolder.getInstance().getRecord();
		// With no record loaded, the caller gets an empty InformationTO rather than null, so the
		// response always carries an object.
		if (record != null) {
			to = toTransfer(record);
			// Writes the CUI and first name to standard output on each call that finds a record.
			System.out.println(to.getCui());
			System.out.println(to.getNombre1());
		} else {
			to = new InformationTO();
		}

		return to;
	}
}
